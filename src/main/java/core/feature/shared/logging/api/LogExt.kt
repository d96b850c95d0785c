/*
 * Logs msg at info level under tag; the receiver is unused.
 */
package core.feature.shared.logging.api

import android.util.Log

fun Any?.log(tag: String, msg: String) { Log.i(tag, msg) }
