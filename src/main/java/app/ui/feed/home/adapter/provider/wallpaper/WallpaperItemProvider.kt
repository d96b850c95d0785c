/*
 * Binds wallpaper entities to single image rows, loading each entity's cover into the row's image
 * view with a fixed height.
 */
package app.ui.feed.home.adapter.provider.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.adapter.module.provider.BaseItemProvider
import app.binding.core.util.DensityUtils
import app.ui.databinding.layout.ImageViewLayoutBinding
import app.wallpaper.model2.WallpaperEntity

class WallpaperItemProvider :
    BaseItemProvider<WallpaperEntity, BaseDataBindingHolder<ImageViewLayoutBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseDataBindingHolder<ImageViewLayoutBinding> {
        val binding = ImageViewLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BaseDataBindingHolder(binding.root)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ImageViewLayoutBinding>,
        data: WallpaperEntity
    ) {
        holder.dataBinding?.apply {
            // Passes 285 dp converted to pixels as the load height, for example 855 px at density
            // 3. Holders without a binding are skipped by the safe call.
            imageView.loadImage(data.cover, height = DensityUtils.dpToPx(285F))
        }
    }
}
