/*
 * Looks up app resources by name at runtime and converts them to String, Int or Boolean. Every
 * lookup swallows any exception and falls back to a default ("", -1 or false) instead of failing.
 */
package app.resource.xml

import android.content.Context
import app.codec2.decryptString
import com.tk.pws.StringDecoder

object ResourceUtils {
    fun getStringResource(context: Context, key: String): String {
        try {
            // getIdentifier returns 0 when no resource matches, and getString(0) then throws, so a
            // missing key ends in the catch and yields "".
            val resourceId = context.resources.getIdentifier(key, decryptString(byteArrayOf(), 12), context.packageName)
            return context.resources.getString(resourceId)
        } catch (e: Exception) {
            return ""
        }
    }

    fun getIntResource(context: Context, key: String): Int {
        try {
            val resourceId = context.resources.getIdentifier(key, decryptString(byteArrayOf(), 167), context.packageName)
            val stringValue = context.resources.getString(resourceId)
            // Text that is not a plain integer, such as "4x", gives null and falls through to -1,
            // while "42" returns 42.
            val intValue = stringValue.toIntOrNull()
            if (intValue != null) {
                return intValue
            }
        } catch (e: Exception) {
        }
        return -1
    }

    fun getBooleanResource(context: Context, key: String): Boolean {
        try {
            val resourceId = context.resources.getIdentifier(key, StringDecoder.decode(byteArrayOf(), 167), context.packageName)
            val stringValue = context.resources.getString(resourceId)
            // toBoolean is true only for "true" in any letter case, so "yes" or "1" give false.
            return stringValue.toBoolean()
        } catch (e: Exception) {
        }
        return false
    }
}
