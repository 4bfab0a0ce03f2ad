/*
 * Checks the top-level helpers in ObjectUtils. These cover UTF-8 conversion between String and
 * bytes, and enum lookups by exact name, by ordinal, as a member list in declaration order, and by
 * qualified class name.
 */
package solutions.viae.coreutils.utils

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

import solutions.viae.coreutils.domain.ErrorType

class ObjectUtilsKtTest {

    @Test
    fun `bytes and text round-trip in UTF-8`() {
        val bytes = "Zürich".toUtf8Bytes()
        // "ü" takes two bytes in UTF-8, so six characters give seven bytes.
        assertEquals(7, bytes.size)
        assertEquals("Zürich", stringFromUtf8Bytes(bytes))
    }

    @Test
    fun `enum helpers match names exactly and follow declaration order`() {
        assertEquals(ErrorType.NOT_FOUND, enumFromName(ErrorType::class, "NOT_FOUND"))
        // Name lookup is case-sensitive, so lower case fails.
        assertThrows<IllegalArgumentException> { enumFromName(ErrorType::class, "not_found") }
        assertEquals(ErrorType.PERMISSION_FAILURE, enumFromOrdinal(ErrorType::class, 1))
        assertEquals(
            listOf(ErrorType.FUNCTIONAL, ErrorType.PERMISSION_FAILURE, ErrorType.NOT_FOUND),
            ErrorType::class.enumMembers().toList()
        )
        assertEquals("solutions.viae.coreutils.domain.ErrorType", ErrorType::class.enumClassName())
    }
}
