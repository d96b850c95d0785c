package ad.session

/**
 * Holds the provider of the request-parameter mapper: [ParamMapper] until the SDK initialiser hands in its own
 * (app.settings.impl.ChartViewModel sets the session token's).
 */
class CacheManager private constructor() {
    @Volatile
    private var cacheFactory: ParamMapperProvider = ParamMapper()

    fun setCacheFactory(factory: ParamMapperProvider) {
        cacheFactory = factory
    }

    companion object {
        private val shared by lazy { CacheManager() }

        @JvmStatic
        fun getInstance(): CacheManager = shared
    }
}
