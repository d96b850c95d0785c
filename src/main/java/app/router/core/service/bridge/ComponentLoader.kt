package app.router.core.service.bridge

/** Keeps the app's [CacheProvider] for the components that read it after the start. */
class ComponentLoader private constructor() {
    var provider: CacheProvider? = null
        private set

    fun initialize(provider: CacheProvider) {
        this.provider = provider
    }

    companion object {
        private val shared by lazy { ComponentLoader() }

        @JvmStatic
        fun getInstance(): ComponentLoader = shared
    }
}
