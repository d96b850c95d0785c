/*
 * Checks whether a key string equals today's date, formatted by a decoded pattern in the default
 * locale and placed between DateKeyFormat's prefix and suffix.
 */
package app.asset.list.fragment

import app.codec2.decryptString
import app.config.keys.DateKeyFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateKeyChecker {

    fun matchesToday(keyString: String): Boolean {
        val formatter = SimpleDateFormat(decryptString(byteArrayOf(), 171), Locale.getDefault())
        val todaySuffix = formatter.format(Date())
        val keyFormat = DateKeyFormat
        return keyString == keyFormat.keyPrefix() + todaySuffix + keyFormat.keySuffix()
    }
}
