package app.ads.core.common.log

import android.util.Log

/**
 * The ad code's log channel. The ad packages reach it under several names (typealiases) and in several
 * forms: as an object, through [instance], or as the channel handed to the app's loggers.
 */
object AdLogger {
    private const val TAG = "AdLogger"

    val instance: AdLogger get() = this
    @get:JvmName("instanceAlias")
    val Instance: AdLogger get() = this
    @get:JvmName("instanceUpper")
    val INSTANCE: AdLogger get() = this

    fun log(tag: String?, msg: String?) { Log.d(tag ?: TAG, msg.orEmpty()) }

    fun log(tag: String?, msg: String?, tr: Throwable?) { Log.d(tag ?: TAG, msg.orEmpty(), tr) }

    fun debug(tag: String?, msg: String?) = log(tag, msg)

    fun i(tag: String?, msg: String?) { Log.i(tag ?: TAG, msg.orEmpty()) }

    fun error(tag: String?, msg: String?, tr: Throwable? = null) { Log.e(tag ?: TAG, msg.orEmpty(), tr) }

    override fun toString(): String = TAG
}
