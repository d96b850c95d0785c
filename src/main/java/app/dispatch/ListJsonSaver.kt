package app.dispatch

import oO00o0O0.o000O0o.oOO0o0o.oOooOooO.mapping.Token
import oO00o0O0.o000O0o.oOO0o0o.oOooOooO.prefs.SettingsStore
import app.runtime.JsonHelper

/**
 * Serializes the token list to JSON and stores it in the settings store.
 * A serialization failure leaves the stored value untouched.
 */
class ListJsonSaver(private val list: List<Token>) {
    fun save() {
        val json = runCatching { JsonHelper.getGson().toJson(list) }.getOrNull() ?: return
        SettingsStore.getInstance().setStoredString(json) }

}
