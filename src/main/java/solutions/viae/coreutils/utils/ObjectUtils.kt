/*
 * Holds null and blank checks that run a callback, and wrappers that report an exception from a
 * producer through onError and then return null; Validator builds its checks on these.
 */
package solutions.viae.coreutils.utils

import solutions.viae.coreutils.domain.Response

object ObjectUtils {
    fun whenNull(value: Any?, callback: () -> Unit): Unit {
        if (value == null) {
            callback()
        }
    }

    fun ifBlank(value: String?, onBlank: () -> Unit): Unit {
        // Only null and the empty string count, so whitespace-only text does not trigger onBlank.
        if (value == null || value == "") {
            onBlank()
        }
    }

    fun ifNull(value: Any?, onNull: () -> Unit): Unit {
        if (value == null) {
            onNull()
        }
    }

    fun <T> tryTransform(transform: () -> T, onError: (Exception) -> Unit): T? {
        return try {
            transform()
        } catch (ex: Exception) {
            onError(ex)
            null
        }
    }

    fun <T> tryTransformFromResponse(transform: () -> Response<T>, onError: (Exception) -> Unit): T? {
        return try {
            with(transform()) {
                return if (this.hasNoErrors()) {
                    if (isWithData()) this.data else null
                } else {
                    // A response with errors becomes an exception whose message joins the errors
                    // with ';'. It then takes the same path as a thrown transform: printed to
                    // stderr, passed to onError, and null is returned.
                    throw IllegalStateException(errors.joinToString(";"))
                }
            }
        } catch (ex: Exception) {
            System.err.println(ex.localizedMessage)
            onError(ex)
            null
        }
    }
}
