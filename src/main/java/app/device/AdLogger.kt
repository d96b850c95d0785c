package app.device

import android.util.Log

/**
 * The ad code's log channel. The ad packages reach it under several names (typealiases) and in several
 * forms: as an object, through [instance], or as the channel handed to the app's loggers.
 */
object AdLogger {
    private const val TAG = "AdLogger"

    /** The channels the app's loggers are handed. */
    enum class LogChannel { AD }

    @JvmField val instance: AdLogger = this
    @get:JvmName("instanceAlias")
    val Instance: AdLogger get() = this
    @get:JvmName("instanceUpper")
    val INSTANCE: AdLogger get() = this
    val AD_CHANNEL: LogChannel get() = LogChannel.AD
    val DEFAULT: LogChannel get() = LogChannel.AD

    fun log(tag: String?, msg: String?) { Log.d(tag ?: TAG, msg.orEmpty()) }

    @JvmStatic fun log(tag: String?, msg: String?, tr: Throwable?) { Log.d(tag ?: TAG, msg.orEmpty(), tr) }

    fun debug(tag: String?, msg: String?) = log(tag, msg)

    fun i(tag: String?, msg: String?) { Log.i(tag ?: TAG, msg.orEmpty()) }

    fun error(tag: String?, msg: String?, tr: Throwable? = null) { Log.e(tag ?: TAG, msg.orEmpty(), tr) }

    override fun toString(): String = TAG
}
