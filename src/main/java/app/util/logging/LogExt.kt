/*
 * Info-level logging helpers. The receiver is ignored and may be null.
 */
package app.util.logging

import android.util.Log

fun Any?.log(tag: String, msg: String) { Log.i(tag, msg) }
fun Any?.logEvent(event: String, msg: String) { Log.i(event, msg) }
