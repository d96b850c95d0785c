/*
 * Extension log helpers that ignore their receiver, except logPrefixed, which puts the receiver's
 * simple class name before the message.
 */
package app.log

import android.util.Log

fun Any?.log(tag: String, msg: String) { Log.i(tag, msg) }
fun Any?.logMessage(tag: String, msg: String) { Log.d(tag, msg) }
/**
 * A null receiver gives the prefix "[null]".
 */
fun Any?.logPrefixed(tag: String, msg: String) { Log.d(tag, "[${this?.javaClass?.simpleName}] $msg") }
fun Any?.d(tag: String, msg: String) { Log.d(tag, msg) }

/** The process's tagged logger, where [Logger] writes. */
internal object instanceLazy {
    val instance: TagLogger get() = TagLogger.getInstance()
}
