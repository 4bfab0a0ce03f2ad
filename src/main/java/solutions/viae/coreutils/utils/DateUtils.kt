/*
 * Date and time helpers that format, parse and build timestamps using three formatter patterns and
 * one zone ID, all read once from the classpath file 'viae-configuration.properties'. Every "now"
 * value and every built or parsed timestamp uses that zone. The settings load when the companion
 * is first touched, so a missing file or key makes that first call fail. getDate separately finds
 * the nth occurrence of a weekday in a month.
 */
package solutions.viae.coreutils.utils

import java.nio.file.Files
import java.nio.file.Paths
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Optional

import solutions.viae.coreutils.domain.Timing

class DateUtils private constructor() {


    companion object {

        /**
         * Lines are kept raw, with no handling of comments or blank lines. Any read failure is
         * printed to stderr and rethrown as IllegalStateException.
         */
        private val config: List<String> = try {

            val path = DateUtils::class.java.classLoader.getResource("viae-configuration.properties") ?: throw IllegalStateException("Could not read properties file. Is 'viae-configuration.properties' existing?")
            Files.readAllLines(Paths.get(path.toURI()))

        } catch (e:Exception) {

            System.err.println("Could not read properties file. Is 'viae-configuration.properties' existing?")

            throw IllegalStateException("Could not read properties file. Is 'viae-configuration.properties' existing?")

        }

        /**
         * Each setting is the first line starting with its key, with "key=" removed. There must be
         * no spaces around "=", and a missing key throws NoSuchElementException during
         * initialization.
         */
        private val TS_FORMATTER = DateTimeFormatter.ofPattern(config.first { it.startsWith("pattern_ts_formatter") }.replace("pattern_ts_formatter=", ""))

        private val TS_WITHOUT_NANO_DOTS = DateTimeFormatter.ofPattern(config.first { it.startsWith("pattern_ts_without_nano_dots") }.replace("pattern_ts_without_nano_dots=", ""))

        private val DATE_FORMATTER = DateTimeFormatter.ofPattern(config.first { it.startsWith("pattern_date_formatter") }.replace("pattern_date_formatter=", ""))

        /**
         * This zone is applied to every timestamp made here, including parsed ones.
         */
        private val ZONE = ZoneId.of(config.first { it.startsWith("default_zone_id") }.replace("default_zone_id=", ""))

        fun toString(ts: ZonedDateTime): String {
            return ts.format(TS_FORMATTER)
        }

        fun toTimeStamp(ts: String): ZonedDateTime {
            // Reads the text as a zone-less local date-time with the same pattern toString uses,
            // then pins it to ZONE. Text that does not match throws DateTimeParseException.
            return ZonedDateTime.of(LocalDateTime.parse(ts, TS_FORMATTER), ZONE)
        }

        fun nowAsString(): String {
            return ZonedDateTime.now(ZONE).format(TS_FORMATTER)
        }

        fun toStringAndRemoveSpecialCharactersAndDotsFromDate(value: ZonedDateTime = ZonedDateTime.now(ZONE)): String {
            // The default value is evaluated on each call. After formatting, spaces and dots
            // become underscores and colons and hyphens are deleted, so text "a-b c:d.e" becomes
            // "ab_cd_e". The dot is escaped because the pattern is a regex.
            return value.format(TS_WITHOUT_NANO_DOTS).replace(Regex(" "), "_").replace(Regex(":"), "").replace(Regex("-"), "").replace(Regex("\\."), "_")
        }

        fun nowDateAsEncodedString(): String {
            // This does the same clean-up using DATE_FORMATTER, but dots are kept.
            return ZonedDateTime.now(ZONE).format(DATE_FORMATTER).replace(Regex(" "), "_").replace(Regex(":"), "").replace(Regex("-"), "")
        }

        fun now(): ZonedDateTime {
            return ZonedDateTime.now(ZONE)
        }

        fun toDate(date: String?): LocalDate? {
            // Null passes through as null, and non-matching text throws.
            return if (date != null) LocalDate.parse(date, DATE_FORMATTER) else null
        }

        fun of(year: Int, monthValue: Int, dayOfMonth: Int, hour: Int = 0, minute: Int = 0, seconds: Int = 0): ZonedDateTime {
            // Omitted time parts default to midnight, and out-of-range values throw
            // DateTimeException.
            return ZonedDateTime.of(LocalDateTime.of(year, monthValue, dayOfMonth, hour, minute, seconds), ZONE)
        }

        /**
         * Steps day by day from the 1st, counting days whose ISO weekday number matches day. The
         * result is empty when nthDayOfMonth is zero or negative, or when the month has fewer
         * matches, such as n = 5 for a weekday that occurs four times.
         */
        fun getDate(day: Timing.Day, nthDayOfMonth: Int, year: Int, month: Int): Optional<LocalDate> {

            var result = Optional.empty<LocalDate>()

            if (nthDayOfMonth > 0) {

                var index: LocalDate = LocalDate.of(year, month, 1)
                var nthOfMonthCounter = 0

                // The loop ends at the first day of the next month, or as soon as a match is
                // stored.
                while (index.isBefore(LocalDate.of(year, month, 1).plusMonths(1)) && !result.isPresent) {

                    if (index.dayOfWeek.value == day.getDayOfWeek().value) {
                        nthOfMonthCounter += 1
                    }

                    // The counter first equals n on a matching day, and the loop ends right after,
                    // so this check needs no weekday test. Example: if the 1st is a Wednesday, day
                    // is Monday and n = 2, the count reaches 1 on the 6th and 2 on the 13th, so
                    // the 13th is returned.
                    if (nthOfMonthCounter == nthDayOfMonth) {
                        result = Optional.of(index)
                    }

                    index = index.plusDays(1)

                }

            }

            return result

        }

    }

}
