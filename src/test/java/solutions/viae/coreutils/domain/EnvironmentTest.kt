/*
 * Checks that Environment.fromString returns a Response whose data is the matching constant
 * whatever the letter case. An unknown name must give a single error whose message ends with the
 * list of all constant names.
 */
package solutions.viae.coreutils.domain

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class EnvironmentTest {

    @Test
    fun `fromString finds every environment whatever its case`() {
        Environment.values().forEach { assertEquals(it, Environment.fromString(it.name.lowercase()).data) }
        assertEquals(Environment.PROD, Environment.fromString("Prod").data)
    }

    @Test
    fun `an unknown name gives a failure that lists the names`() {
        val failure = Environment.fromString("staging")
        assertTrue(failure.errors.single().message.endsWith(Environment.values().map { it.name }.toString()))
    }
}
