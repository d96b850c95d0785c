/*
 * Registered as a ConfigSource service, it supplies a starting configuration map holding a single
 * entry whose value is false.
 */
package app.sdk.init

import com.didi.drouter.annotation.Service
import app.binding.core.contract.constants.ConfigSource
import app.binding.core.contract.constants.ResourceKeys

/**
 * 默认 SDK 配置
 *
 * 提供初始配置值
 */
@Service(cache = 0, function = [ConfigSource::class])
class DefaultConfigProvider : ConfigSource {
    /**
     * hashMapOf builds a new mutable map on every call, so callers never share one instance.
     */
    override fun getConfig() = hashMapOf<String, Any>(
        ResourceKeys.INSTANCE.getFirstKey() to false
    )
}
