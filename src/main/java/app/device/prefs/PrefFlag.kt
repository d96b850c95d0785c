/*
 * Wraps one preference key as an on/off flag, reading and writing it through PrefStore with false
 * as the default when unset.
 */
package app.device.prefs

class PrefFlag(private val key: String, private val store: PrefStore) {

    fun getKey(): String {
        return key
    }

    fun isEnabled(): Boolean {
        return store.getBoolean(key, false)
    }

    fun isDisabled(): Boolean {
        return !store.getBoolean(key, false)
    }

    fun setEnabled(enabled: Boolean) {
        store.putBoolean(this.key, enabled)
    }

    fun enable() {
        setEnabled(true)
    }

    fun disable() {
        setEnabled(false)
    }
}
