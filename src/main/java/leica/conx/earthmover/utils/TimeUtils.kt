/*
 * Formats timestamps and durations as text, mostly in UTC. Each call creates its own
 * SimpleDateFormat, so no formatter is shared between calls. Only getTimeFormatFromMilliseconds
 * uses the device time zone. getTruckLastSeen parses a UTC date string and measures the time from
 * then to the current moment. It renders that gap through the private truck-style duration
 * formatter.
 */
package leica.conx.earthmover.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
    fun getCurrentDateTimeAccordingToUTC(format: String): String {
        val date = Date(System.currentTimeMillis())
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(date)
    }

    fun getTimeFormatAccordingToUTC(format: String, time: Long): String {
        val date = Date(time)
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(date)
    }

    fun getTimeFormatFromMilliseconds(format: String, time: Long): String {
        val date = Date(time)
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(date)
    }

    /**
     * Splits a duration into hours (wrapped at 24), minutes and seconds, and shows the largest
     * nonzero unit and those below it. For example, 65000 ms gives "01:05" and 5000 ms gives
     * "05s". 90061000 ms (25 h 1 m 1 s) gives "01:01:01" because the whole day is dropped.
     */
    fun getTimeTextFromMilliseconds(milliseconds: Long): String {
        val seconds = (milliseconds / 1000).toInt() % 60
        val minutes = ((milliseconds / (1000 * 60)) % 60).toInt()
        val hours = ((milliseconds / (1000 * 60 * 60)) % 24).toInt()
        return if (hours > 0) {
            String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds)
        } else if (minutes > 0) {
            String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
        } else {
            String.format(Locale.ENGLISH, "%02ds", seconds)
        }
    }

    /**
     * Uses the same split as getTimeTextFromMilliseconds but adds unit letters, so 3725000 ms
     * gives "01h 02m 05s". Zero and negative durations have no positive part and fall through to
     * "0s".
     */
    private fun getTimeTextFromMillisecondsTruckFormat(milliseconds: Long): String {
        val seconds = (milliseconds / 1000).toInt() % 60
        val minutes = ((milliseconds / (1000 * 60)) % 60).toInt()
        val hours = ((milliseconds / (1000 * 60 * 60)) % 24).toInt()
        return if (hours > 0) {
            String.format(Locale.ENGLISH, "%02dh %02dm %02ds", hours, minutes, seconds)
        } else if (minutes > 0) {
            String.format(Locale.ENGLISH, "%02dm %02ds", minutes, seconds)
        } else if (seconds > 0) {
            String.format(Locale.ENGLISH, "%02ds", seconds)
        } else {
            "0s"
        }
    }

    /**
     * The current time is formatted and then reparsed with the same pattern, so both instants are
     * cut to the pattern's precision before subtracting. SimpleDateFormat.parse throws
     * ParseException when dateString does not match format. A start time in the future yields
     * "0s".
     */
    fun getTruckLastSeen(dateString: String, format: String): String? {
        val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val startDate = simpleDateFormat.parse(dateString)
        val endDate = simpleDateFormat.parse(getTimeFormatAccordingToUTC(format, System.currentTimeMillis()))
        return getTimeTextFromMillisecondsTruckFormat((endDate?.time ?: 0L) - (startDate?.time ?: 0L))
    }
}
