/*
 * Write to Logcat at info or error level; the owner argument is ignored.
 */
package app.core.base.service.log

import android.util.Log

fun logInfo(owner: Any?, tag: String, msg: String) { Log.i(tag, msg) }
fun logError(owner: Any?, tag: String, msg: String) { Log.e(tag, msg) }
