package app.ads.request.config.slot

import ads.base.ResourceRegistry

/** Resolves the platform name of the slot config to the name an ad SDK bridge registered under. */
class LabelResolver private constructor() {
    fun resolveAlias(name: String): String =
        ResourceRegistry.getInstance().getEntries().firstOrNull { it.getName().equals(name, ignoreCase = true) }?.getName() ?: name

    companion object {
        private val shared by lazy { LabelResolver() }

        @JvmStatic
        fun getInstance(): LabelResolver = shared
    }
}
