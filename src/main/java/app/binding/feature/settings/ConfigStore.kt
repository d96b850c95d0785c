/*
 * Lazily resolves one SettingsProvider and reads AppSettings through it with the shared
 * application context.
 */
package app.binding.feature.settings

import app.config.model2.AppSettings
import app.context2.AppContextHolder
import app.provider.ClassLoaderHelper

object ConfigStore {
    /**
     * Resolved on first access only; later calls reuse the cached result, even a null one.
     */
    val serviceLazy: Lazy<SettingsProvider?> = lazy {
        ClassLoaderHelper.getOrCreate(SettingsProvider::class.java) as SettingsProvider?
    }
    fun getService(): SettingsProvider? = serviceLazy.value
    fun getSettings(): AppSettings? = getService()?.getSettings(AppContextHolder.appContext)
    fun getToken(): String = getSettings()?.token ?: ""
    fun getRegion(): String = getSettings()?.region ?: ""
}
