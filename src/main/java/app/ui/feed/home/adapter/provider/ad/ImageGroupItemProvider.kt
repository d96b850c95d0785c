/*
 * Binds a home entry's category list to image views: view i shows the icon of category i. Tapping
 * a view logs that category's type and opens the detail screen with a DetailEntity built from the
 * category name and a one-element list holding its type.
 */
package app.ui.feed.home.adapter.provider.ad

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.adapter.module.provider.BaseItemProvider
import app.binding.mapper4.ext.setClickListener
import app.ui.databinding.layout.AppImageViewLayoutBinding
import app.ui.feed.home.DetailFragment
import app.ui.feed.home.PaperEventTracker
import app.wallpaper.model.CategoryEntity
import app.wallpaper.model.DetailEntity
import app.wallpaper.model.HomeEntity

class ImageGroupItemProvider :
    BaseItemProvider<HomeEntity, BaseDataBindingHolder<AppImageViewLayoutBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseDataBindingHolder<AppImageViewLayoutBinding> {
        val binding = AppImageViewLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BaseDataBindingHolder(binding.root)
    }

    override fun convert(
        holder: BaseDataBindingHolder<AppImageViewLayoutBinding>, data: HomeEntity
    ) {
        holder.dataBinding?.apply {
            val icons = data.list

            // 设置图标
            setImages(icons, imageView)

            bindClicks(icons, imageView)
        }
    }

    fun setImages(
        icons: List<CategoryEntity>,
        vararg views: ImageView
    ) {
        // The loop runs over the views, not the icons, so icons must hold at least as many entries
        // as there are views or icons[it] throws IndexOutOfBoundsException. Extra icons are
        // ignored: with one imageView and three icons, only icons[0] is shown.
        repeat(views.size) {
            val item = icons[it]
            views[it].setImageResource(item.icon)
        }
    }

    fun bindClicks(
        icons: List<CategoryEntity>,
        vararg views: ImageView
    ) {
        // Uses the same index pairing as setImages. Each listener captures its own item, so a tap
        // on view i uses icons[i] from the latest bind.
        repeat(views.size) { index ->
            val item = icons[index]
            with(views[index]) {
                setClickListener {
                    val type = item.type
                    PaperEventTracker.trackClassClick(type)
                    DetailFragment.start(
                        context = context,
                        data = DetailEntity(
                            title = item.name,
                            data = arrayListOf(type),
                        )
                    )
                }
            }
        }
    }
}
