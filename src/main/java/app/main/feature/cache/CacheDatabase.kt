package app.main.feature.cache

import app.entry.viewmodel.FeedLoaderViewModel

/** The photo repository shared by the swipe-select screens. */
object CacheDatabase {
    private val repository by lazy { FeedLoaderViewModel() }

    @JvmStatic
    fun getDatabase(): FeedLoaderViewModel = repository
}
