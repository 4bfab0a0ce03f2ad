/*
 * Collects ErrorMessage entries from checks made on one instance and packs them into a Response.
 * Each failed check goes through addError, which in fail-fast mode also throws
 * IllegalArgumentException so that runValid can end the run early. Error groups set by toEnum let
 * and() skip dependent steps. respond and result judge success only by whether the list is empty,
 * so call them after all checks.
 */
package solutions.viae.coreutils.utils

import kotlin.reflect.KClass

import solutions.viae.coreutils.domain.ErrorMessage
import solutions.viae.coreutils.domain.Response

class Validator {
    private val errorList = mutableListOf<ErrorMessage>()
    private var failFast = false

    /**
     * Returns the backing list itself, not a snapshot.
     */
    fun getErrors() = errorList

    fun isNotBlank(value: String?, message: ErrorMessage) {
        ObjectUtils.ifBlank(value) { addError(message) }
    }

    fun isNotNull(value: Any?, message: ErrorMessage) {
        ObjectUtils.ifNull(value) { addError(message) }
    }

    fun isNotTrue(value: Boolean, message: ErrorMessage) {
        if (value) addError(message)
    }

    fun isTrue(value: Boolean, message: ErrorMessage) {
        if (value.not()) addError(message)
    }

    fun <T> tryTransform(transform: () -> T, message: ErrorMessage): T? {
        return ObjectUtils.tryTransform(transform) {
            // The cause is appended to the given text, so 'Bad id' becomes 'Bad id, cause: For
            // input string: "x"'.
            addError(message.copy(message = "${message.message}, cause: ${it.localizedMessage}"))
        }
    }

    fun <T> tryTransformFromResponse(transform: () -> Response<T>, message: ErrorMessage): T? {
        return ObjectUtils.tryTransformFromResponse(transform) {
            addError(message.copy(message = "${message.message}, cause: ${it.localizedMessage}"))
        }
    }

    /**
     * Null and unknown names are recorded the same way, tagged with errorGroup so that and() can
     * check for them.
     */
    fun <T : Enum<T>> toEnum(
        value: String?,
        enumClass: KClass<T>,
        message: ErrorMessage,
        errorGroup: String = "default"
    ): T? {
        return if (value != null) {
            try {
                enumFromName(enumClass, value)
            } catch (ex: IllegalArgumentException) {
                addError(message.copy(errorGroup = errorGroup))
                null
            }
        } else {
            addError(message.copy(errorGroup = errorGroup))
            null
        }
    }

    /**
     * Errors in groups not listed here do not block the callback.
     */
    fun <T> and(prerequisiteIds: Array<String>, callback: () -> T): T? {
        val ids = prerequisiteIds.toSet()
        return if (errorList.none { ids.contains(it.errorGroup) }) {
            callback()
        } else {
            null
        }
    }

    fun <T> respond(callback: () -> T): Response<T> = if (errorList.isEmpty()) {
        Response.success(callback())
    } else {
        Response.failure(errorList)
    }

    private fun addError(message: ErrorMessage) {
        errorList.add(message)
        // The error is stored before the throw, so runValid can still report it.
        if (failFast) throw IllegalArgumentException()
    }

    fun failFast() {
        this.failFast = true
    }

    fun continueOnError() {
        this.failFast = false
    }

    fun hasErrors() = errorList.isNotEmpty()
    fun hasNoErrors() = !hasErrors()

    fun <T> result(value: T) = if (errorList.isEmpty()) {
        Response.success(value)
    } else {
        Response.failure(errorList)
    }
}
