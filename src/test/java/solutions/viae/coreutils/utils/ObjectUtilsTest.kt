/*
 * Checks the null and blank guards on ObjectUtils and its two tryTransform helpers. The helpers
 * turn a thrown exception or a failed Response into a null result plus one onError call.
 */
package solutions.viae.coreutils.utils

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

import solutions.viae.coreutils.domain.ErrorMessage
import solutions.viae.coreutils.domain.Response

class ObjectUtilsTest {

    @Test
    fun `ifBlank fires for null and empty but not for spaces, whenNull and ifNull for null alone`() {
        val fired = mutableListOf<String>()
        // ifBlank fires for null and for the empty string but not for two spaces, so whitespace
        // counts as content.
        listOf(null, "", "  ").forEach { ObjectUtils.ifBlank(it) { fired += "blank $it" } }
        // whenNull and ifNull both run their block only for null, never for 1.
        listOf(null, 1).forEach { ObjectUtils.whenNull(it) { fired += "when $it" } }
        listOf(null, 1).forEach { ObjectUtils.ifNull(it) { fired += "if $it" } }
        // "blank " comes from the empty string, and the integer 1 adds nothing.
        assertEquals(listOf("blank null", "blank ", "when null", "if null"), fired)
    }

    @Test
    fun `tryTransform hands the exception to onError and returns null`() {
        val caught = mutableListOf<Exception>()
        // error("boom") throws IllegalStateException. tryTransform catches it, passes it to
        // onError and returns null.
        assertNull(ObjectUtils.tryTransform({ error("boom") }) { caught += it })
        assertEquals("boom", caught.single().message)
    }

    @Test
    fun `tryTransformFromResponse gives the data, null for no data, and the joined errors to onError`() {
        val caught = mutableListOf<Exception>()
        assertEquals(3, ObjectUtils.tryTransformFromResponse({ Response.success(3) }) { caught += it })
        // A success without data gives null and does not call onError.
        assertNull(ObjectUtils.tryTransformFromResponse({ Response.success() }) { caught += it })
        assertTrue(caught.isEmpty())
        val errors = listOf(ErrorMessage(ObjectUtilsTest::class, "a"), ErrorMessage(ObjectUtilsTest::class, "b"))
        assertNull(ObjectUtils.tryTransformFromResponse({ Response.failure<Int>(errors) }) { caught += it })
        // A failed Response reaches onError as an IllegalStateException whose message joins the
        // errors' toString forms with ";".
        assertEquals(errors.joinToString(";"), (caught.single() as IllegalStateException).message)
    }
}
