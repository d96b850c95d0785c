/*
 * Keeps one process-wide boolean flag store and offers conditional writes that call the value
 * builder only when a stored condition holds. `init` must run before the store is first used,
 * because the lazy store reads `appContext` once with a non-null assertion, and later `init` calls
 * do not replace an already built store.
 */
package app.device.prefs

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

@SuppressLint("StaticFieldLeak")
object FeatureFlags {
    private var appContext: Context? = null

    fun init(context: Context) {
        // Non-Application contexts are swapped for their application context, so the static field
        // does not hold an Activity or Service.
        appContext = context.let { if (it is Application) it else it.applicationContext }
    }

    private val store by lazy { PrefStore(appContext!!) }

    fun getFlagStore(): PrefStore = store

    fun getFlag(key: String): PrefFlag = PrefFlag(key, getFlagStore())

    /**
     * A missing key reads as false, so the builder runs both when the key is absent and when it
     * holds false.
     */
    fun setFlagIfFalse(key: String, valueBuilder: () -> Boolean): Unit {
        val currentVal = getFlagStore().getBoolean(key, false)
        if (!currentVal) {
            getFlagStore().putBoolean(key, valueBuilder())
        }
    }

    fun setFlagIfAbsent(key: String, valueBuilder: () -> Boolean): Unit {
        if (!getFlagStore().contains2(key)) {
            getFlagStore().putBoolean(key, valueBuilder())
        }
    }

    /**
     * Example: with `mustEqual` true and nothing stored, the read gives false, so `block` does not
     * run.
     */
    fun updateFlagIfMatches(key: String, mustEqual: Boolean, block: () -> Boolean): Unit {
        val current = getFlagStore().getBoolean(key, false)
        if (current == mustEqual) {
            getFlagStore().putBoolean(key, block())
        }
    }
}
