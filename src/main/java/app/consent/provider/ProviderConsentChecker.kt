/*
 * Answers PermissionChecker calls through a content provider: isGranted queries a URI and reads a
 * boolean from the returned cursor's extras, and isGrantedWithDefault writes the package name and
 * a flag through update.
 */
package app.consent.provider

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import app.codec2.decryptString
import com.tk.pws.StringDecoder

class ProviderConsentChecker : PermissionChecker {
    companion object {
        private val KEY_CONSENT_QUERY = StringDecoder.decode(byteArrayOf(), 53)
        private val KEY_CONSENT_UPDATE = StringDecoder.decode(byteArrayOf(), 122)
        private val KEY_CONSENT_EXTRA = decryptString(byteArrayOf(), 135)
    }

    override fun isGranted(context: Context): Boolean {
        val uri = Uri.parse(StringDecoder.decode(byteArrayOf(), 95))
        // A null cursor makes the check return false before any extras are read.
        val cursor: Cursor = context.contentResolver.query(uri, null, context.packageName, null, null)
            ?: return false
        // The provider reports its flag in the cursor extras; the result is its negation.
        val result = cursor.extras?.getBoolean(StringDecoder.decode(byteArrayOf(), 103)) ?: false
        // When the extras or the key are missing, the flag falls back to false, so the method
        // returns true.
        cursor.close()
        return !result
    }

    override fun isGrantedWithDefault(context: Context, defaultValue: Boolean): Boolean {
        val uri = Uri.parse(StringDecoder.decode(byteArrayOf(), 226))
        val values = ContentValues().apply {
            put(decryptString(byteArrayOf(), 42), context.packageName)
            // The stored value is the inverse of defaultValue, so passing true writes false.
            put(decryptString(byteArrayOf(), 215), !defaultValue)
        }
        // Any non-negative row count, including zero, counts as success.
        return context.contentResolver.update(uri, values, null, null) >= 0
    }
}
