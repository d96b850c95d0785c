/*
 * Turns raw weather readings into display values: icon resource ids from IconResolver, labels
 * looked up from decoded code strings, date and relative-day text, and AQI, Beaufort, compass and
 * clamped index names. Most methods first reduce a number to a table index, through aqiLevelIndex,
 * beaufortScale, the compass binary search or clamping, and then read the matching private array
 * or list at the bottom of the object. Date helpers call Calendar.getInstance on each call, so
 * their results depend on when they run.
 */
package app.weather.model

import android.annotation.SuppressLint
import app.codec2.decryptString
import com.tk.pws.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object WeatherFormatter {

    /**
     * Returns the large icon id that IconResolver gives for the code.
     */
    fun instance(code: String): Int {
        return IconResolver.getLargeIcon(code)
    }

    /**
     * Returns the medium icon id for the code.
     */
    fun parseLevelCode(code: String): Int {
        return IconResolver.getMediumIcon(code)
    }

    /**
     * Returns the small icon id for the code.
     */
    fun parseAqiCode(code: String): Int {
        return IconResolver.getSmallIcon(code)
    }

    /**
     * Compares the code's string form with each decoded key in turn, and on a match pairs the
     * unchanged input with a decoded label. An unmatched code gets a fixed fallback pair whose
     * first element is not the input, so callers can't count on the first element echoing what
     * they passed.
     */
    fun lookupStatusPair(code: CharSequence): Pair<String, String> {
        return when (code.toString()) {
            decryptString(byteArrayOf(), 174) -> Pair(code.toString(), decryptString(byteArrayOf(), 200))
            StringDecoder.decode(byteArrayOf(), 159) -> Pair(code.toString(), StringDecoder.decode(byteArrayOf(), 233))
            StringDecoder.decode(byteArrayOf(), 248) -> Pair(code.toString(), StringDecoder.decode(byteArrayOf(), 154))
            decryptString(byteArrayOf(), 22) -> Pair(code.toString(), decryptString(byteArrayOf(), 188))
            StringDecoder.decode(byteArrayOf(), 231) -> Pair(code.toString(), StringDecoder.decode(byteArrayOf(), 227))
            decryptString(byteArrayOf(), 36) -> Pair(code.toString(), StringDecoder.decode(byteArrayOf(), 78))
            StringDecoder.decode(byteArrayOf(), 89) -> Pair(code.toString(), decryptString(byteArrayOf(), 218))
            StringDecoder.decode(byteArrayOf(), 149) -> Pair(code.toString(), decryptString(byteArrayOf(), 92))
            else -> Pair(decryptString(byteArrayOf(), 44), decryptString(byteArrayOf(), 85))
        }
    }

    fun intToString(value: Int): String {
        return value.toString()
    }

    /**
     * A new formatter is built on each call, so no formatter state is shared between callers; the
     * default pattern is decoded each time the default is used.
     */
    fun formatDate(date: Date, pattern: String = StringDecoder.decode(byteArrayOf(), 70)): String {
        @SuppressLint("SimpleDateFormat") val formatter = SimpleDateFormat(pattern)
        return formatter.format(date)
    }

    fun formatRelativeDay(calendar: Calendar): String {
        return relativeDayName(calendar, true)
    }

    fun formatWeekdayName(calendar: Calendar): String {
        return relativeDayName(calendar, false)
    }

    /**
     * With includeRelativeWords false, or when the offset is outside -1..2, the result falls
     * through to a weekday name.
     */
    fun relativeDayName(calendar: Calendar, includeRelativeWords: Boolean): String {
        val now = Calendar.getInstance()
        if (includeRelativeWords) {
            // The offset is only the difference of day-of-year values; for example, day 120
            // against today's 119 gives 1.
            val dayOffset = calendar.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR)
            if (dayOffset == -1) return decryptString(byteArrayOf(), 183)
            if (dayOffset == 0) return decryptString(byteArrayOf(), 211)
            if (dayOffset == 1) return decryptString(byteArrayOf(), 244)
            if (dayOffset == 2) return decryptString(byteArrayOf(), 133)
        }
        // Calendar numbers days of the week from SUNDAY = 1 to SATURDAY = 7, so the else branch is
        // only reached by values outside that range.
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            1 -> decryptString(byteArrayOf(), 126)
            2 -> StringDecoder.decode(byteArrayOf(), 140)
            3 -> decryptString(byteArrayOf(), 69)
            4 -> decryptString(byteArrayOf(), 107)
            5 -> StringDecoder.decode(byteArrayOf(), 44)
            6 -> decryptString(byteArrayOf(), 57)
            7 -> decryptString(byteArrayOf(), 151)
            else -> StringDecoder.decode(byteArrayOf(), 185)
        }
    }

    fun formatDateAsInt(date: Date): Int {
        // toInt throws NumberFormatException if the formatted text is not a plain integer.
        return formatDate(date, decryptString(byteArrayOf(), 48)).toInt()
    }

    fun formatDayNumber(date: Date): String {
        // Going through toInt and back to a string drops leading zeros, so formatted text "05"
        // becomes "5".
        return formatDate(date, StringDecoder.decode(byteArrayOf(), 229)).toInt().toString()
    }

    fun isWithinTwoDays(calendar: Calendar): Boolean {
        return isWithinDays(calendar, 2)
    }

    /**
     * Past dates give a negative offset and always pass, so only dates more than days ahead return
     * false; with days = 2 an offset of 3 fails and an offset of -10 passes.
     */
    fun isWithinDays(calendar: Calendar, days: Int): Boolean {
        val now = Calendar.getInstance()
        val day = calendar.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR)
        return day <= days
    }

    fun aqiText(aqi: Int): String {
        // aqiTexts has six entries, one for each index 0..5 that aqiLevelIndex can return.
        return aqiTexts[aqiLevelIndex(aqi)]
    }

    fun aqiValue(aqi: Int): Int {
        return aqiValues[aqiLevelIndex(aqi)]
    }

    fun minutesOfDay(time: Calendar): Int {
        // Uses the 24-hour field, so 14:05 gives 14 * 60 + 5 = 845.
        return time[Calendar.HOUR_OF_DAY] * 60 + time[Calendar.MINUTE]
    }

    /**
     * Any bad input degrades to 0 rather than throwing; segments "7" and "30" give 450, and a
     * non-numeric segment counts as 0.
     */
    fun parseTimeOfDay(time: String): Int {
        if (time.isEmpty()) return 0
        val segments = time.split(*charArrayOf())
        if (segments.size < 2) return 0
        val hours = segments[0].toIntOrNull() ?: 0
        val minutes = segments[1].toIntOrNull() ?: 0
        return hours * 60 + minutes
    }

    /**
     * Finds both extremes in one pass and returns them as text, minimum first; [3, -1, 7] gives
     * ("-1", "7"). An empty list returns a fixed decoded pair.
     */
    fun minMaxPair(values: List<Int>): Pair<String, String> {
        if (values.isEmpty()) return Pair(decryptString(byteArrayOf(), 208), StringDecoder.decode(byteArrayOf(), 61))
        var max = values.first()
        var min = values.first()
        for (value in values) {
            if (value > max) max = value
            if (value < min) min = value
        }
        return Pair(min.toString(), max.toString())
    }

    /**
     * Same lookup pattern as lookupStatusPair, with its own keys, labels and fallback pair.
     */
    fun lookupCodePair(code: CharSequence): Pair<String, String> {
        return when (code.toString()) {
            StringDecoder.decode(byteArrayOf(), 243) -> Pair(code.toString(), StringDecoder.decode(byteArrayOf(), 69))
            StringDecoder.decode(byteArrayOf(), 182) -> Pair(code.toString(), decryptString(byteArrayOf(), 9))
            decryptString(byteArrayOf(), 246) -> Pair(code.toString(), decryptString(byteArrayOf(), 200))
            StringDecoder.decode(byteArrayOf(), 105) -> Pair(code.toString(), StringDecoder.decode(byteArrayOf(), 2))
            else -> Pair(StringDecoder.decode(byteArrayOf(), 137), StringDecoder.decode(byteArrayOf(), 212))
        }
    }

    /**
     * Same lookup pattern again, for a third set of codes.
     */
    fun lookupConditionPair(code: CharSequence): Pair<String, String> {
        return when (code.toString()) {
            StringDecoder.decode(byteArrayOf(), 47) -> Pair(code.toString(), StringDecoder.decode(byteArrayOf(), 78))
            decryptString(byteArrayOf(), 186) -> Pair(code.toString(), decryptString(byteArrayOf(), 139))
            StringDecoder.decode(byteArrayOf(), 143) -> Pair(code.toString(), decryptString(byteArrayOf(), 219))
            StringDecoder.decode(byteArrayOf(), 174) -> Pair(code.toString(), StringDecoder.decode(byteArrayOf(), 84))
            decryptString(byteArrayOf(), 24) -> Pair(code.toString(), StringDecoder.decode(byteArrayOf(), 23))
            StringDecoder.decode(byteArrayOf(), 200) -> Pair(code.toString(), StringDecoder.decode(byteArrayOf(), 243))
            StringDecoder.decode(byteArrayOf(), 113) -> Pair(code.toString(), decryptString(byteArrayOf(), 166))
            else -> Pair(StringDecoder.decode(byteArrayOf(), 18), decryptString(byteArrayOf(), 50))
        }
    }

    /**
     * Each bound is exclusive, so 120 gives 2, exactly 300 gives 5, and negative values give 0.
     */
    fun aqiLevelIndex(aqi: Int): Int {
        return when {
            aqi < 50 -> 0
            aqi < 100 -> 1
            aqi < 150 -> 2
            aqi < 200 -> 3
            aqi < 300 -> 4
            else -> 5
        }
    }

    // Maps a wind speed to its Beaufort scale level.
    fun beaufortScale(wind: Float): Int {
        return when {
            wind < 0.3f -> 0
            wind < 1.6f -> 1
            wind < 3.4f -> 2
            wind < 5.5f -> 3
            wind < 8.0f -> 4
            wind < 10.8f -> 5
            wind < 13.9f -> 6
            wind < 17.2f -> 7
            wind < 20.8f -> 8
            wind < 24.5f -> 9
            wind < 28.5f -> 10
            wind < 32.7f -> 11
            else -> 12
        }
    }

    /**
     * beaufortScale returns 0..12, which is used directly as the position in beaufortNames.
     */
    fun beaufortName(wind: Float): String {
        val scale = beaufortScale(wind)
        return beaufortNames[scale]
    }

    // Binary search over the sorted compass sectors.
    fun directionOf(angle: Float): String {
        var low = 0
        var high = directionRanges.lastIndex
        while (low <= high) {
            // This way of finding the midpoint keeps the sum from overflowing. For angle 90 it
            // probes 165..195 first, moves high to 3, probes 15..75 and moves low to 2, then finds
            // 75..105 at index 2.
            val mid = ((high - low) shr 1) + low
            val range = directionRanges[mid]
            // Neighbouring ranges share endpoints, so a boundary angle goes to whichever range the
            // search probes first; 15 ends up at index 1, not 0.
            if (range.contains(angle)) {
                return directionNames[mid] + StringDecoder.decode(byteArrayOf(), 113)
            }
            if (angle < range.start) {
                high = mid - 1
            } else {
                low = mid + 1
            }
        }
        // Reached only for angles that no range contains, such as negative values, values above
        // 360 or NaN.
        return decryptString(byteArrayOf(), 165)
    }

    fun pollutionName(value: Int): String {
        // Out-of-range values are clamped instead of throwing; -3 reads position 0 and anything at
        // or past the size reads the last entry.
        var index = value
        if (index < 0) {
            index = 0
        } else if (index >= pollutionNames.size) {
            index = pollutionNames.lastIndex
        }
        return pollutionNames[index]
    }

    fun uvName(value: Int): String {
        // Same clamping as pollutionName, applied to uvNames.
        var index = value
        if (index < 0) {
            index = 0
        } else if (index >= uvNames.size) {
            index = uvNames.lastIndex
        }
        return uvNames[index]
    }

    fun windName(value: Int): String {
        // Same clamping as pollutionName, applied to windNames.
        var index = value
        if (index < 0) {
            index = 0
        } else if (index >= windNames.size) {
            index = windNames.lastIndex
        }
        return windNames[index]
    }

    /**
     * Nine ascending sectors covering 0..360 with shared endpoints; the order is what lets
     * directionOf binary search, and positions line up with directionNames.
     */
    private val directionRanges = listOf(0f..15f, 15f..75f, 75f..105f, 105f..165f, 165f..195f, 195f..255f, 255f..285f, 285f..345f, 345f..360f)

    private val directionNames = listOf<String>()

    private val beaufortNames = arrayOf<String>()

    private val aqiTexts = arrayOf(StringDecoder.decode(byteArrayOf(), 236), StringDecoder.decode(byteArrayOf(), 27), StringDecoder.decode(byteArrayOf(), 143), StringDecoder.decode(byteArrayOf(), 228), decryptString(byteArrayOf(), 70), decryptString(byteArrayOf(), 176))

    private val aqiValues = intArrayOf()

    private val pollutionNames = listOf<String>()

    private val uvNames = listOf<String>()

    private val windNames = listOf<String>()
}
