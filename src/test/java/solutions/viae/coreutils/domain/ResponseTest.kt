/*
 * Exercises Response, which holds either data or a list of ErrorMessages: mapping, reading data,
 * throwing or logging its errors, and testing error types. The shared error and other are compared
 * by equality and by their toString, so these asserts depend on ErrorMessage comparing and
 * printing by content.
 */
package solutions.viae.coreutils.domain

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

import solutions.viae.coreutils.RecordingLogger

class ResponseTest {
    private val error = ErrorMessage(ResponseTest::class, "broken")
    private val other = ErrorMessage(ResponseTest::class, "second")

    @Test
    fun `success carries data through map`() {
        val response = Response.success(2).map { it * 3 }
        assertTrue(response.hasNoErrors())
        assertEquals(6, response.data)
        assertEquals(6, response.orIllegalState())
    }

    @Test
    fun `data of a failure or of success without data throws`() {
        assertThrows<IllegalStateException> { Response.failure<Int>(error).data }
        // A success built without data throws UnsupportedOperationException, not the
        // IllegalStateException of a failure.
        assertThrows<UnsupportedOperationException> { Response.success().data }
    }

    @Test
    fun `map passes the errors on without running`() {
        var ran = false
        // failure(class, text) builds its own ErrorMessage, which still equals error because both
        // hold the same class and text.
        val mapped = Response.failure<Int>(ResponseTest::class, "broken").map { ran = true; it }
        assertFalse(ran)
        assertEquals(listOf(error), mapped.errors)
    }

    @Test
    fun `orElse throws what it builds with the errors joined, or gives null without data`() {
        val thrown = assertThrows<IllegalArgumentException> {
            Response.failure<Int>(listOf(error, other)).orElse { IllegalArgumentException(it) }
        }
        // The errors are joined with ";" before reaching the factory, so "broken" and "second"
        // give their two toString forms separated by one semicolon.
        assertEquals("$error;$other", thrown.message)
        // orIllegalState on a success without data returns null instead of throwing.
        assertNull(Response.success().orIllegalState())
    }

    @Test
    fun `writeErrors logs the description and each error with its class`() {
        val logger = RecordingLogger()
        Response.failure<Int>(listOf(error, other)).writeErrors(logger, "while testing")
        val (level, message) = logger.lines.single()
        assertEquals("error", level)
        // The description comes first, then each error on a new line after two tabs and a dash.
        assertTrue(message.contains("while testing\n\t\t- $error\n\t\t- $other"))
        // The error's toString shows its KClass as "class" followed by the qualified name.
        assertTrue(message.contains("classSource=class solutions.viae.coreutils.domain.ResponseTest,"))
    }

    @Test
    fun `permission and not-found checks find their type anywhere in the list`() {
        val notFound = ErrorMessage(ResponseTest::class, "gone", errorType = ErrorType.NOT_FOUND)
        val denied = ErrorMessage.permissionError(ResponseTest::class, "denied")
        val response = Response.failure<Int>(listOf(error, notFound, denied))
        assertTrue(response.hasPermissionViolation())
        assertTrue(response.hasNotFoundViolation())
        assertFalse(Response.failure<Int>(error).hasPermissionViolation())
        assertFalse(Response.failure<Int>(error).hasNotFoundViolation())
    }
}
