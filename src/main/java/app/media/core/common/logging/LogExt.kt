/*
 * Logs msg under tag at info level; the receiver is ignored.
 */
package app.media.core.common.logging

import android.util.Log

fun Any?.log(tag: String, msg: String) { Log.i(tag, msg) }
