/*
 * Checks Validator, which collects ErrorMessages from a series of checks, and runValid, which runs
 * a block against a Validator and returns a Response. By default each failing check is recorded
 * and the block goes on. respond runs its lambda only when no error was recorded, and its value
 * becomes the data. failFast makes the first error end the block. Each error carries a group, and
 * and uses the group to skip dependent work.
 */
package solutions.viae.coreutils.utils

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

import solutions.viae.coreutils.domain.ErrorMessage
import solutions.viae.coreutils.domain.ErrorType
import solutions.viae.coreutils.domain.Response

class ValidatorTest {
    /**
     * Messages get the group "default" unless a test passes another.
     */
    private fun message(text: String, group: String = "default") = ErrorMessage(ValidatorTest::class, text, group)

    @Test
    fun `runValid collects the errors in order and respond runs only without errors`() {
        var ran = false
        val failed = runValid {
            // The first four checks fail and the fifth passes, so four errors are expected.
            isNotBlank("", message("blank"))
            isNotNull(null, message("null"))
            isTrue(false, message("false"))
            isNotTrue(true, message("true"))
            isNotBlank("set", message("not blank"))
            respond { ran = true }
        }
        assertFalse(ran)
        // The errors keep the order of the calls.
        assertEquals(listOf("blank", "null", "false", "true"), failed.errors.map { it.message })
        // With no errors, respond's value becomes the Response data: 5.
        assertEquals(5, runValid { isTrue(true, message("true")); respond { 5 } }.data)
    }

    @Test
    fun `failFast stops at the first error until continueOnError`() {
        var reached = false
        val failed = runValid {
            failFast()
            isTrue(false, message("first"))
            // Not reached: under failFast the failing isTrue ends the block, and runValid returns
            // the one error.
            reached = true
            result(1)
        }
        assertFalse(reached)
        assertEquals(listOf("first"), failed.errors.map { it.message })
        val collected = runValid {
            failFast()
            // continueOnError after failFast restores collecting, so both failures are kept.
            continueOnError()
            isTrue(false, message("first"))
            isTrue(false, message("second"))
            result(1)
        }
        assertEquals(2, collected.errors.size)
    }

    @Test
    fun `toEnum reads a name and adds its message under the group for an unknown name or null`() {
        val validator = Validator()
        // A matching name returns the constant and records nothing, so the passed message stays
        // unused.
        assertEquals(ErrorType.NOT_FOUND, validator.toEnum("NOT_FOUND", ErrorType::class, message("unused")))
        assertFalse(validator.hasErrors())
        // An unknown name returns null and records the message under the group given last,
        // overriding the message's own "default".
        assertNull(validator.toEnum("UNKNOWN", ErrorType::class, message("unknown"), "enums"))
        // A null name is handled like an unknown one.
        assertNull(validator.toEnum(null, ErrorType::class, message("missing"), "enums"))
        assertEquals(listOf("unknown" to "enums", "missing" to "enums"), validator.getErrors().map { it.message to it.errorGroup })
    }

    @Test
    fun `and skips its block only when an error of a listed group exists`() {
        val validator = Validator()
        validator.isTrue(false, message("other", "other"))
        // The only error so far is in group "other", so the block runs and its value 1 is
        // returned.
        assertEquals(1, validator.and(arrayOf("enums")) { 1 })
        validator.isTrue(false, message("enum", "enums"))
        // One error in any listed group is enough: the block is skipped and null is returned.
        assertNull(validator.and(arrayOf("enums", "dates")) { 1 })
    }

    @Test
    fun `tryTransform adds the message with the cause`() {
        val validator = Validator()
        // When the lambda succeeds, its value is returned and no error is added.
        assertEquals(42, validator.tryTransform({ "42".toInt() }, message("unused")))
        // The exception's message is appended after ", cause: ", giving For input string: "x".
        assertNull(validator.tryTransform({ "x".toInt() }, message("not a number")))
        // A failed inner Response counts as a failure; its error's toString becomes the cause
        // text.
        assertNull(validator.tryTransformFromResponse({ Response.failure<Int>(message("inner")) }, message("no response")))
        assertEquals(
            listOf("not a number, cause: For input string: \"x\"", "no response, cause: ${message("inner")}"),
            validator.getErrors().map { it.message }
        )
    }
}
