package app.fontscale.settings

import ad.session.SessionController
import app.auth.model.PluginState
import app.binding.mapper2.AppSessionManager

/** The content plugin's settings: login state, the loaded plugin (null until the SDK answered) and the API base. */
class AppConfig private constructor() {
    val isLoggedIn: Boolean get() = AppSessionManager.getInstance().isLoggedIn()

    val plugin: PluginState? get() = FontSettingsState.getInstance().getFontValue()

    val baseUrl: String get() = "https://" + SessionController.getInstance().apiHost + "/"

    companion object {
        private val instance by lazy { AppConfig() }

        @JvmStatic
        fun getInstance(): AppConfig = instance
    }
}
