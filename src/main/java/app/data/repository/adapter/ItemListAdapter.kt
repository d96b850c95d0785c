/*
 * Lists RecycledFile entries from the jef layout, one ItemViewHolder per row. Taps on the row root
 * go to the base adapter's itemClickListener, and taps on the inner container go to this adapter's
 * own listener, so the two can be handled apart. bind reads the shared SelectionManager state for
 * the background, shows remaining days when a recycle time exists, loads the thumbnail from the
 * original path and toggles a mask by mime type.
 */
package app.data.repository.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.codec2.decryptString
import app.binding.transform.provider.SelectionManager
import app.navigation.setThrottledClick
import app.recycle.data.model.RecycledFile
import app.res.ResourceUtils
import app.ui.base2.BindingListAdapter
import app.ui.binding2.ItemBinding
import app.ui.util.StorageHelper
import com.bumptech.glide.Glide
import com.ginkgo.android.R

class ItemListAdapter : BindingListAdapter<RecycledFile>() {

    // 条目点击监听器
    interface OnItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }

    /**
     * Receives only container taps, separate from itemClickListener. While null, container taps do
     * nothing.
     */
    var listener: OnItemClickListener<RecycledFile>? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return ItemViewHolder(
            inflater.inflate(R.layout.jef, parent, false)
        )
    }


    inner class ItemViewHolder(view: View) : BindingViewHolder<RecycledFile, ItemBinding>(view){
        init {
            // 根节点点击
            view.setThrottledClick { v ->
                itemClickListener?.onItemClick(v, layoutPosition, adapter.items[layoutPosition] as RecycledFile)
            }
            // 容器点击
            binding.container.setThrottledClick { v ->
                listener?.onItemClick(v, layoutPosition, adapter.items[layoutPosition] as RecycledFile)
            }
        }

        override fun bind(item: RecycledFile) {
            // 1. 设置选中状态背景
            val isSelected = SelectionManager.instance.selectedItems.value?.contains(item) == true
            // Selection is checked only during bind, so a row's background changes after a
            // selection change only once the row is rebound.
            binding.selectionBackground.setBackgroundResource(
                if (isSelected) R.drawable.e9a else R.drawable.prf
            )

            // 2. 设置剩余天数
            item.recycledTime?.let {
                // When recycledTime is null, sizeText is left as it was, so a reused view can keep
                // the previous row's text.
                val daysLeft = StorageHelper.remainingDays(item.recycledTime)
                binding.sizeText.text = String.format(ResourceUtils.getString2(R.string.kkg), daysLeft)
            }

            // 3. 加载缩略图
            Glide.with(binding.thumbnail)
                .asBitmap()
                .load(item.originalPath)
                .into(binding.thumbnail)

            // 4. 按类型显示标识
            if (item.mimeType == decryptString(byteArrayOf(), 227)) {
                // The mask is shown only when mimeType equals the string returned by
                // decryptString. Any other value, or null, hides it.
                binding.checkedMask.visibility = View.VISIBLE
            } else {
                binding.checkedMask.visibility = View.GONE
            }
        }
    }

}
