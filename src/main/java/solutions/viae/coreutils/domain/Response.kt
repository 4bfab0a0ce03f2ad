/*
 * Wraps the outcome of an operation as either a value or a list of error messages. The companion
 * builds ResponseWithData for successes that carry a value, and ResponseWithoutData for failures
 * and for successes without a value. A response counts as failed whenever its errors list is
 * non-empty, and map, orElse and the violation checks branch on that. Reading data on a failed
 * response throws, so callers check hasErrors or use orElse first.
 */
package solutions.viae.coreutils.domain

import kotlin.reflect.KClass
import solutions.viae.coreutils.service.Logger

interface Response<T> {

    companion object {

        fun success(): Response<Unit> {
            return ResponseWithoutData(emptyList())
        }

        fun <T> success(data: T): Response<T> {
            return ResponseWithData(data, emptyList())
        }

        fun <T> failure(source: KClass<*>, message: String): Response<T> {
            return ResponseWithoutData(listOf(ErrorMessage(source, message, "default")))
        }

        fun <T> failure(message: ErrorMessage): Response<T> {
            return ResponseWithoutData(listOf(message))
        }

        fun <T> failure(messages: List<ErrorMessage>): Response<T> {
            return ResponseWithoutData(messages)
        }
    }

    val data: T
        get() {
            if (hasErrors()) {
                throw IllegalStateException("trying to get data while there are errors: ${errors.joinToString(";")}")
            }
            return data
        }
    val errors: List<ErrorMessage>

    fun isWithData(): Boolean

    /**
     * Failures pass their errors through unchanged. Successes are rewrapped as ResponseWithData
     * holding the transform's result, so mapping a success without a value also yields a response
     * with data.
     */
    fun <R> map(transform: (T) -> R): Response<R> {
        return if(hasNoErrors()) {
            // responses without data hand null to the transform
            Response.success(transform.invoke((if (this is ResponseWithData<T>) this.data else null) as T))
        } else {
            Response.failure(this.errors)
        }
    }

    fun orIllegalState(): T? = orElse { IllegalStateException(it) }

    /**
     * Returns the value for a successful response with data and null for a success without one. On
     * failure it throws the Throwable built from the errors joined with semicolons.
     */
    fun orElse(onError: (String) -> Throwable): T? {
        return when {
            hasNoErrors() && this is ResponseWithData<T> -> this.data
            !hasNoErrors() -> throw onError.invoke(this.errors.joinToString(";"))
            else -> null
        }
    }

    fun hasErrors(): Boolean {
        return errors.isNotEmpty()
    }

    fun hasNoErrors(): Boolean {
        return !hasErrors()
    }

    fun writeErrors(logger: Logger, description: String) {
        logger.error("""

$description
${errors.map { "\t\t- $it" }.joinToString("\n")}

            """.trimIndent()
        )
    }
    fun hasPermissionViolation(): Boolean {
        return this.errors.any { it.errorType == ErrorType.PERMISSION_FAILURE }
    }

    fun hasNotFoundViolation(): Boolean {
        return this.errors.any { it.errorType == ErrorType.NOT_FOUND }
    }
}
