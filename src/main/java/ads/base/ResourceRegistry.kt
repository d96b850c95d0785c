/*
 * Keeps one shared map from bridge name to SettingsBridge, built on first access through the
 * companion; an existing name is never replaced.
 */
package ads.base

import androidx.collection.ArrayMap
import app.ads.core.SettingsBridge
import app.ads.request.config.slot.LabelTriple

/**
 * 按名称保存 [SettingsBridge] 的单例注册表。
 */
class ResourceRegistry private constructor() {

    private val entries = ArrayMap<String, SettingsBridge>()

    fun getEntries(): List<SettingsBridge> {
        return entries.values.toList()
    }

    /**
     * 以名称为键存入资源，名称已存在时不覆盖。
     * @return 该名称下原有实例与 [bridge] 相等时为 true。
     */
    fun register(bridge: SettingsBridge): Boolean {
        // putIfAbsent returns the earlier value or null, so a first insertion stores bridge but
        // returns false.
        return entries.putIfAbsent(bridge.getName(), bridge) == bridge
    }

    /**
     * 获取资源。
     */
    fun getEntry(triple: LabelTriple): SettingsBridge? {
        return entries[triple.first]
    }

    /**
     * 按名称移除资源。
     * @return 被移除的实例与 [bridge] 相等时为 true。
     */
    fun remove(bridge: SettingsBridge): Boolean {
        // Whatever is under the name is removed, even a different bridge, in which case this
        // returns false.
        return entries.remove(bridge.getName()) == bridge
    }

    /**
     * 判断是否已存在。
     */
    operator fun contains(name: String): Boolean {
        return entries.containsKey(name)
    }

    companion object {

        /**
         * Every accessor reads this one holder, and Kotlin's default lazy is synchronized, so only
         * one registry is built.
         */
        private val lazyInstance = lazy { ResourceRegistry() }

        @get:JvmName("instanceLazyValue")
        val instanceLazy: ResourceRegistry by lazyInstance

        @JvmStatic
        fun getInstance(): ResourceRegistry = lazyInstance.value

        @JvmStatic
        fun getInstanceLazy(): ResourceRegistry = lazyInstance.value
    }


}
