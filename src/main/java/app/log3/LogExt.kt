/*
 * Two extension helpers, both writing info-level lines under the given tag.
 */
package app.log3

import android.util.Log

fun Any?.i(tag: String, msg: String) { Log.i(tag, msg) }
fun Any?.log(tag: String, msg: String) { Log.i(tag, msg) }
