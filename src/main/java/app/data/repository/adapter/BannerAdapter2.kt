/*
 * Shows Tag items as banner cards built from the kv4 layout, one BannerViewHolder per card. Each
 * holder sends throttled taps on the whole card to the base adapter's itemClickListener, and its
 * bind fills the image, title and new badge from the Tag.
 */
package app.data.repository.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.library.model.Tag
import app.navigation.setThrottledClick
import app.res.DisplayUtil
import app.ui.base2.BindingListAdapter
import app.ui.binding2.BannerBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ginkgo.android.R

class BannerAdapter2 : BindingListAdapter<Tag>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return BannerViewHolder(inflater.inflate(R.layout.kv4, parent, false))
    }

    inner class BannerViewHolder(view: View) : BindingViewHolder<Tag, BannerBinding>(view){

        init {
            view.setThrottledClick {
                // layoutPosition is read when the tap happens, so the item is looked up at its
                // current place in the list, not where it was when bound.
                itemClickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as Tag)
            }
        }

        override fun bind(item: Tag) {
            // Rounds corners by 8dp and sizes the image to a 300dp square. These options are
            // rebuilt on every bind.
            val transformBuilder = RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dpToPx(8f)))
                .override(DisplayUtil.dpToPx(300f), DisplayUtil.dpToPx(300f))
            // 设置图片
            if(item.subtitle.isNullOrEmpty()){
                // A null or empty subtitle is treated as having no image address. The placeholder
                // replaces the image group, and Glide is not called.
                binding.placeholder.visibility = View.VISIBLE
                binding.imageGroup.visibility = View.GONE
            }else{
                binding.placeholder.visibility = View.GONE
                binding.imageGroup.visibility = View.VISIBLE
                Glide.with(binding.bannerImage)
                    .asBitmap()
                    .load(item.subtitle)
                    .apply(transformBuilder)
                    .placeholder(R.drawable.u6s)
                    .error(R.drawable.u6s)
                    .into(binding.bannerImage)
            }

            binding.titleText.text = item.title

            if (item.isNew) {
                binding.newBadge.visibility = View.VISIBLE
            } else {
                binding.newBadge.visibility = View.GONE
            }
        }
    }
}
