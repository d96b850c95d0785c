package app.dispatch

import app.remote.content.mapping.Token
import app.remote.content.prefs.SettingsStore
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
