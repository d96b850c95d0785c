/*
 * Binds each WallpaperEntity into a data-binding cell. A placeholder with an empty cover shows a
 * loading animation, and any other entry loads its cover image. Both cases are sized 107 by 190
 * dp, converted to pixels.
 */
package app.binding5

import app.adapter.module.BaseQuickAdapter
import app.binding.core.util.DensityUtils
import app.binding.layout4.LoadImageBindingBase
import app.wallpaper.model2.WallpaperEntity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ginkgo.android.R

class WallpaperAdapter : BaseQuickAdapter<WallpaperEntity, BaseDataBindingHolder<LoadImageBindingBase>>(
    R.layout.dsi,) {

    override fun convert(holder: BaseDataBindingHolder<LoadImageBindingBase>, item: WallpaperEntity) {
        // When the holder has no data binding, nothing is bound for this item.
        val binding = holder.dataBinding
        binding?.run {
            if (item.cover.isEmpty()) {
                loadImage.showLoadingAnimation(item.cover,
                    width = DensityUtils.dpToPx(107f), height = DensityUtils.dpToPx(190f)
                )
            } else {
                loadImage.loadImage(item.cover,
                    width = DensityUtils.dpToPx(107f), height = DensityUtils.dpToPx(190f)
                )
            }
        }
    }
}
