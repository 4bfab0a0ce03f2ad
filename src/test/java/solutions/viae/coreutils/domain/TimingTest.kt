/*
 * Checks Timing.TimeSlot.of, which wraps either a StrictTimeSlot or a PeriodicTimeSlot. Exactly
 * one of its two Optionals is present, and isStrict tells which. It also checks that Timing.Day
 * converts to and from a java.time day of week.
 */
package solutions.viae.coreutils.domain

import java.time.ZoneOffset
import java.time.ZonedDateTime

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TimingTest {

    @Test
    fun `of fills the one Optional and sets isStrict`() {
        val strict = Timing.TimeSlot.of(Timing.StrictTimeSlot(2, Timing.Day.MONDAY, 9))
        assertTrue(strict.isStrict && strict.strictTimeSlot.isPresent && strict.periodicTimeSlot.isEmpty)
        val periodic = Timing.TimeSlot.of(Timing.PeriodicTimeSlot(60_000))
        assertFalse(periodic.isStrict)
        assertTrue(periodic.strictTimeSlot.isEmpty && periodic.periodicTimeSlot.isPresent)
    }

    @Test
    fun `from and getDayOfWeek agree on every day of one week`() {
        // 14 December 2026 is a Monday, so offsets 0 to 6 walk Monday to Sunday. The test
        // therefore passes only if Day declares those seven days in that order.
        val monday = ZonedDateTime.of(2026, 12, 14, 12, 0, 0, 0, ZoneOffset.UTC)
        Timing.Day.values().forEachIndexed { offset, expected ->
            val timeStamp = monday.plusDays(offset.toLong())
            assertEquals(expected, Timing.Day.from(timeStamp))
            assertEquals(timeStamp.dayOfWeek, expected.getDayOfWeek())
        }
    }
}
