/*
 * Forwards lifecycle, binding and value calls to the listener list that the shared
 * FontSettingsState singleton holds for a key. Each method looks the list up again on every call
 * and passes its arguments to one listener method, in list order. When no list exists for the key,
 * the call does nothing. Some forwards differ from their entry names: install calls unbind,
 * preload calls detach and prepare calls attach.
 */
package app.dispatch2

import android.content.Context
import app.auth.model.ComponentCallback
import app.auth.model.MediaRecord
import app.fontscale.settings.FontSettingsState
import app.page.model.PageSession

object PluginHub {

    /**
     * The list is not cached, so a change to the registry shows up on the next call. A null result
     * turns every caller's forEach into a no-op.
     */
    private fun getListeners(key: String) = FontSettingsState.getInstance().getListeners(key)

    fun create(key: String) {
        getListeners(key)?.forEach { it.onCreate() }
    }

    fun launch(key: String, context: Context, requestHeader: MediaRecord) {
        getListeners(key)?.forEach { it.init(context, requestHeader) }
    }

    fun install(key: String, context: Context, requestHeader: MediaRecord) {
        getListeners(key)?.forEach { it.unbind(context, requestHeader) }
    }

    fun attach(key: String, context: Context, session: PageSession) {
        getListeners(key)?.forEach { it.bind(context, session) }
    }

    fun preload(key: String, context: Context, session: PageSession) {
        getListeners(key)?.forEach { it.detach(context, session) }
    }

    fun prepare(key: String, context: Context, session: PageSession) {
        getListeners(key)?.forEach { it.attach(context, session) }
    }

    fun updateValue(key: String, value: String) {
        getListeners(key)?.forEach { it.report(key, value) }
    }

    /**
     * Takes the first non-empty component id among the key's listeners. If there is none, it scans
     * every key's list in listenersByKey iteration order. For example, if key a has ids "" and ""
     * and another list holds "x", the result is "x". It returns an empty string when no listener
     * anywhere has an id.
     */
    fun findValue(key: String): String {
        var value = getListeners(key)?.firstOrNull { it.getComponentId().isNotEmpty() }?.getComponentId().orEmpty()
        if (value.isEmpty()) {
            value = FontSettingsState.getInstance().listenersByKey.values.firstNotNullOfOrNull { list ->
                list.firstOrNull { it.getComponentId().isNotEmpty() }?.getComponentId()
            }.orEmpty()
        }
        return value
    }

    fun notifyEvent(key: String, value: String) {
        getListeners(key)?.forEach { it.onEvent(key, value) }
    }

    fun handleConfig(key: String, state: Int, enabled: Boolean, visible: Boolean) {
        getListeners(key)?.forEach { it.setVisibilityFlags(state, enabled, visible) }
    }

    fun handleState(key: String, state: Int, enabled: Boolean) {
        getListeners(key)?.forEach { it.setEnabledFlag(state, enabled) }
    }

    fun destroy(key: String) {
        getListeners(key)?.forEach { it.onDestroy() }
    }

    fun resume(key: String) {
        getListeners(key)?.forEach { it.onResume() }
    }
}
