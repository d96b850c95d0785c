package app.core.base.common.ui.feature

import java.util.concurrent.ConcurrentHashMap

/** The screens' shared objects by key, such as the fragment a host screen is to show. */
class FeatureRegistry private constructor() {
    private val items = ConcurrentHashMap<String, Any>()

    operator fun get(key: String): Any? = items[key]

    companion object {
        private val registry by lazy { FeatureRegistry() }

        @JvmStatic
        fun obtain(): FeatureRegistry = registry
    }
}
