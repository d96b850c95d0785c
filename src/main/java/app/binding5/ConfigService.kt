/*
 * Registers a ConfigProvider service with DRouter whose getConfig builds a new map on each call,
 * holding ResourceKeys.firstKey mapped to false.
 */
package app.binding5

import app.binding.core.contract.constants.ConfigProvider
import app.binding.core.contract.constants.ResourceKeys
import com.didi.drouter.annotation.Service

@Service(cache = 0, function = [ConfigProvider::class])
class ConfigService : ConfigProvider {

    override fun getConfig(): Map<String, Any> {
        return hashMapOf(
            ResourceKeys.firstKey to false
        )
    }
}
