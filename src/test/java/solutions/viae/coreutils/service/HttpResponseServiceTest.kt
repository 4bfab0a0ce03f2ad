/*
 * Checks how the default httpify turns a Response into an HTTP result. A success becomes
 * OkResponseType with the mapped data, and a failure becomes BadRequestResponseType with its
 * errors. A permission error anywhere in the list gives UNAUTHORIZED instead.
 */
package solutions.viae.coreutils.service

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

import solutions.viae.coreutils.domain.ErrorMessage
import solutions.viae.coreutils.domain.Response

class HttpResponseServiceTest {
    private val service = object : HttpResponseService {}
    private val error = ErrorMessage(HttpResponseServiceTest::class, "bad")

    @Test
    fun `a success gives ok with the mapped data`() {
        assertEquals(OkResponseType("2"), service.httpify(Response.success(2)) { it.toString() })
    }

    @Test
    fun `a failure gives bad request with its errors, a permission violation unauthorized`() {
        assertEquals(BadRequestResponseType<Int>(listOf(error)), service.httpify(Response.failure<Int>(error)))
        val denied = ErrorMessage.permissionError(HttpResponseServiceTest::class, "denied")
        // The permission error is second in the list, yet it still decides the type.
        assertEquals(ResponseType.UNAUTHORIZED, service.httpify(Response.failure<Int>(listOf(error, denied))).type)
    }

    @Test
    fun `a success without data gives ok`() {
        // The call passes no mapping lambda; a success without data still gives OK.
        assertEquals(ResponseType.OK, service.httpify(Response.success()).type)
    }
}
