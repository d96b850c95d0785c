/*
 * Reads a JSON map from remote config under the given key and reports whether any entry matches
 * the running device, by SDK level alone or by model plus SDK level.
 */
package app.crypto.util

import android.os.Build
import com.tk.pws.StringDecoder.decryptString
import app.common.util.GsonUtils
import app.config.remote.RemoteConfig

object DeviceMatcher {

    fun matchesDevice(key: String): Boolean {
        val jsonData = RemoteConfig.getRawValue(key)
        if (jsonData.isEmpty()) return false
        return GsonUtils.fromJson4(RemoteConfig.getRawValue(key), Map::class.java)?.let { data ->
            return data.filter {
                // Entries under decoded key 0 match on SDK alone; for example SDK 33 matches a
                // value containing "33". Other entries need the exact model name, plus either the
                // SDK substring or a value equal to decoded string 11.
                if (it.key == 0.decryptString()) (it.value as CharSequence)
                    .contains(Build.VERSION.SDK_INT.toString())
                else
                    it.key == Build.MODEL && ((it.value as CharSequence)
                        .contains(Build.VERSION.SDK_INT.toString()) || it.value == 11.decryptString())
            }.isNotEmpty()
        } ?: false
    }
}
