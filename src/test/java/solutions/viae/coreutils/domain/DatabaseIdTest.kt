/*
 * Checks that each new DatabaseId differs from the next and survives a round trip through asString
 * and fromString. fromString must reject malformed text with IllegalArgumentException.
 */
package solutions.viae.coreutils.domain

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class DatabaseIdTest {

    @Test
    fun `new ids differ and round-trip through their text`() {
        val id = DatabaseId()
        assertNotEquals(id, DatabaseId())
        assertEquals(id, DatabaseId.fromString(id.asString()))
        assertThrows<IllegalArgumentException> { DatabaseId.fromString("not an id") }
    }
}
