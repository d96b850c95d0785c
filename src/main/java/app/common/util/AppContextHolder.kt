/*
 * Holds one Application reference for the whole process, set by initialize and returned by both
 * getters and the context property. initialize must run before any read, since reading the unset
 * lateinit property throws.
 */
package app.common.util

import android.app.Application
import android.content.Context
import com.tk.pws.StringDecoder

object AppContextHolder {
    private lateinit var appInstance: Application

    fun initialize(ctx: Context) {
        appInstance = toApplication(ctx)
    }

    fun getAppInstance(): Application = appInstance

    fun getContext(): Context = appInstance

    /** The same context for the callers that read it as a property. */
    val context: Context
        @JvmName("contextValue") get() = appInstance

    /**
     * Returns the context itself when it is already an Application, otherwise its
     * applicationContext. A null applicationContext throws NullPointerException, and a
     * non-Application one fails the cast with ClassCastException.
     */
    fun toApplication(ctx: Context): Application {
        if (ctx is Application) return ctx
        val app = ctx.applicationContext
        return when (app) {
            is Application -> app
            null -> {
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), 164))
            }
            else -> {
                app as Application
                app
            }
        }
    }
}
