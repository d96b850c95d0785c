/*
 * Home screen adapter that maps each category-group entry to a row of icons and each ad entry to
 * an ad row, using the ad provider's default 16 dp margin.
 */
package app.ui.feed.home.adapter

import androidx.lifecycle.Lifecycle
import app.adapter.module.BaseMultiItemAdapter
import app.ui.feed.home.adapter.provider.ad.AdItemProvider
import app.ui.feed.home.adapter.provider.ad.ImageGroupItemProvider
import app.wallpaper.model.AdEntity
import app.wallpaper.model.HomeEntity

class HomeAdapter(lifecycle: Lifecycle) : BaseMultiItemAdapter() {
    init {
        addItemProvider(HomeEntity::class.java, ImageGroupItemProvider())
        addItemProvider(AdEntity::class.java, AdItemProvider(lifecycle))
    }
}
