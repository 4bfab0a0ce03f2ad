/*
 * Checks DateUtils conversions between timestamps, dates and text, and that values built from now
 * are in UTC. It also checks getDate, which finds the nth occurrence of a weekday in a given month
 * and year.
 */
package solutions.viae.coreutils.utils

import java.time.LocalDate
import java.time.ZoneId

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

import solutions.viae.coreutils.domain.Timing

class DateUtilsTest {

    @Test
    fun `timestamps and dates turn into text and back`() {
        val timeStamp = DateUtils.of(2026, 12, 17, 9, 5, 30)
        // The text form is year-month-day, a space, then 24-hour time with milliseconds. Parsing
        // it back gives an equal timestamp.
        assertEquals("2026-12-17 09:05:30.000", DateUtils.toString(timeStamp))
        assertEquals(timeStamp, DateUtils.toTimeStamp(DateUtils.toString(timeStamp)))
        assertEquals(LocalDate.of(2026, 12, 17), DateUtils.toDate("2026-12-17"))
        // The compact form drops the separators and the milliseconds, so 2026-12-17 09:05:30
        // becomes 20261217_090530.
        assertEquals("20261217_090530", DateUtils.toStringAndRemoveSpecialCharactersAndDotsFromDate(timeStamp))
        // Only the shape is checked: exactly eight digits.
        assertTrue(DateUtils.nowDateAsEncodedString().matches(Regex("\\d{8}")))
        assertEquals(ZoneId.of("UTC"), DateUtils.now().zone)
        assertEquals(ZoneId.of("UTC"), DateUtils.toTimeStamp(DateUtils.nowAsString()).zone)
    }

    @Test
    fun `a missing date gives null`() {
        assertNull(DateUtils.toDate(null))
    }

    @Test
    fun `the second Monday of December 2026 is the 14th`() {
        // December 2026 starts on a Tuesday, so its Mondays are the 7th, 14th, 21st and 28th. The
        // second one is the 14th.
        assertEquals(LocalDate.of(2026, 12, 14), DateUtils.getDate(Timing.Day.MONDAY, 2, 2026, 12).get())
    }

    @Test
    fun `a fifth Monday in a month with four and an nth of 0 give nothing`() {
        // That month has only four Mondays, so nth 5 gives an empty Optional, and nth 0 does too.
        assertTrue(DateUtils.getDate(Timing.Day.MONDAY, 5, 2026, 12).isEmpty)
        assertTrue(DateUtils.getDate(Timing.Day.MONDAY, 0, 2026, 12).isEmpty)
    }
}
