/*
 * Checks what the ErrorMessage factories fill in. error gives FUNCTIONAL, the given group, and the
 * class's fully qualified name as source; permissionError gives PERMISSION_FAILURE.
 */
package solutions.viae.coreutils.domain

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ErrorMessageTest {

    @Test
    fun `factories set the error type and source is the qualified class name`() {
        val error = ErrorMessage.error(ErrorMessageTest::class, "failed", "group")
        assertEquals(ErrorType.FUNCTIONAL, error.errorType)
        assertEquals("group", error.errorGroup)
        assertEquals("solutions.viae.coreutils.domain.ErrorMessageTest", error.source)
        assertEquals(ErrorType.PERMISSION_FAILURE, ErrorMessage.permissionError(ErrorMessageTest::class, "denied").errorType)
    }
}
