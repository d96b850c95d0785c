/*
 * Feed list adapter that picks a row provider by item class: wallpaper entities become image rows
 * and ad entities become ad rows, which get an 8 dp bottom margin once an ad loads.
 */
package app.ui.feed.home.adapter

import androidx.lifecycle.Lifecycle
import app.adapter.module.BaseMultiItemAdapter
import app.adapter.module.loadmore.LoadMoreModule
import app.ui.feed.home.adapter.provider.ad.AdItemProvider
import app.ui.feed.home.adapter.provider.wallpaper.WallpaperItemProvider
import app.wallpaper.model.AdEntity
import app.wallpaper.model2.WallpaperEntity

class FeedAdapter(lifecycle: Lifecycle) : BaseMultiItemAdapter(), LoadMoreModule {
    init {
        addItemProvider(WallpaperEntity::class.java, WallpaperItemProvider())
        addItemProvider(AdEntity::class.java, AdItemProvider(lifecycle, 8F))
    }
}
