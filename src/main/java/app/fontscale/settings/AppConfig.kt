package app.fontscale.settings

import app.auth.model.PluginState
import app.binding.mapper2.AppSessionManager
import app.util.http.RetrofitFactory

/** The content plugin's settings: login state, the loaded plugin (null until the SDK answered) and the API base. */
class AppConfig private constructor() {
    val isLoggedIn: Boolean get() = AppSessionManager.getInstance().isLoggedIn()

    val plugin: PluginState? get() = FontSettingsState.getInstance().getFontValue()

    /** The app's own API base, which also serves the content plugin. */
    val baseUrl: String get() = RetrofitFactory.createRetrofit(RetrofitFactory.defaultClient()).baseUrl().toString()

    companion object {
        private val shared by lazy { AppConfig() }

        @JvmStatic
        fun getInstance(): AppConfig = shared
    }
}
