package app.agreement.main.settings.store

import app.refresh.daily.SettingsPrefs

/** The agreement's accept time is kept in [SettingsPrefs]. */
object SettingsStore {
    @JvmStatic
    fun getInstance(): SettingsPrefs = SettingsPrefs.instance
}
