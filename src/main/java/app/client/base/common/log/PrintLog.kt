/*
 * Writes a debug line under tag; the nullable receiver is not used.
 */
package app.client.base.common.log

import android.util.Log

fun Any?.printLog(tag: String, msg: String) { Log.d(tag, msg) }
