/*
 * Describes when something runs. A TimeSlot is either strict, given by nthOfMonth, a Day and a
 * time of day, or periodic, given as an interval in milliseconds. The companion factories set
 * isStrict to match and fill exactly one of the two Optionals, so readers can check isStrict and
 * then take that side.
 */
package solutions.viae.coreutils.domain

import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.util.Optional

class Timing {

    class TimeSlot(
        val isStrict: Boolean,
        val strictTimeSlot: Optional<StrictTimeSlot>,
        val periodicTimeSlot: Optional<PeriodicTimeSlot>
    ) {

        companion object {

            fun of(ts: StrictTimeSlot): TimeSlot {
                return TimeSlot(true, Optional.of(ts), Optional.empty())
            }

            fun of(ts: PeriodicTimeSlot): TimeSlot {
                return TimeSlot(false, Optional.empty(), Optional.of(ts))
            }
        }
    }

    class PeriodicTimeSlot(val everyMilliseconds: Long)

    /**
     * minute and seconds default to 0, so a slot given only an hour falls on the full hour.
     */
    class StrictTimeSlot(val nthOfMonth: Int, val day: Day, val hour: Int, val minute: Int = 0, val seconds: Int = 0)


    enum class Day(val order: Int) {

        MONDAY(0),
        TUESDAY(1),
        WEDNESDAY(2),
        THURSDAY(3),
        FRIDAY(4),
        SATURDAY(5),
        SUNDAY(6);

        companion object {

            fun from(timeStamp: ZonedDateTime): Day {
                // java.time numbers days 1 (Monday) to 7 (Sunday), so the else branch is not
                // reached for a valid ZonedDateTime.
                return when (timeStamp.dayOfWeek.value) {
                    1 -> MONDAY
                    2 -> TUESDAY
                    3 -> WEDNESDAY
                    4 -> THURSDAY
                    5 -> FRIDAY
                    6 -> SATURDAY
                    7 -> SUNDAY
                    else -> throw IllegalStateException("day ${timeStamp.dayOfWeek.value} is not supported")
                }
            }
        }

        /**
         * order starts at zero for Monday, while java.time starts at one, so one is added. For
         * example, FRIDAY (4) maps to DayOfWeek.of(5).
         */
        fun getDayOfWeek(): DayOfWeek {
            return DayOfWeek.of(order + 1)
        }
    }
}
