/*
 * Info-level logging callable on any receiver, null included; the receiver itself is unused.
 */
package app.platform.plugin.log.ext

import android.util.Log

fun Any?.logInfo(tag: String, msg: String) { Log.i(tag, msg) }
