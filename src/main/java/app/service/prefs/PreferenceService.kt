/*
 * Registered as the IntPreference service, it answers integer lookups from remote config and falls
 * back to the caller's default value.
 */
package app.service.prefs

import app.config.remote.RemoteConfig
import app.binding.feature.preference.IntPreference
import com.didi.drouter.annotation.Service

@Service(function = [IntPreference::class], cache = 2)
class PreferenceService: IntPreference {

    override fun getInt(key: String, i: Int): Int {
        return RemoteConfig.getIntOrDefault(key, i)
    }
}
