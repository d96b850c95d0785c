/*
 * Registers a ConfigProvider service through DRouter whose configuration map holds one entry:
 * ResourceKeys.secondKey set to false.
 */
package app.mine.config

import com.didi.drouter.annotation.Service
import app.binding.core.contract.constants.ConfigProvider
import app.binding.core.contract.constants.ResourceKeys

@Service(cache = 0, function = [ConfigProvider::class])
class MineConfigProvider : ConfigProvider {
    override fun getConfig(): Map<String, Any> {
        return hashMapOf<String, Any>(ResourceKeys.secondKey to false)
    }
}
