/*
 * Logs at debug or info with the channel name prefixed to the tag, so SESSION with tag Net logs
 * under "SESSION-Net".
 */
package app.parcel.holder.logging

import android.util.Log

enum class LogChannels {
    DEFAULT, SESSION;

    fun d(tag: String, msg: String) { Log.d("$name-$tag", msg) }
    fun i(tag: String, msg: String) { Log.i("$name-$tag", msg) }
}
