/*
 * Runs the checks on a fresh Validator and turns any IllegalArgumentException, including the
 * fail-fast one, into a failure carrying the errors recorded so far.
 */
@file:JvmName("ValidatorKt")

package solutions.viae.coreutils.utils

import solutions.viae.coreutils.domain.Response

fun <T> runValid(c: Validator.() -> Response<T>): Response<T> {
    val v = Validator()
    return try {
        v.c()
    } catch (ex: IllegalArgumentException) {
        Response.failure(v.getErrors())
    }
}
