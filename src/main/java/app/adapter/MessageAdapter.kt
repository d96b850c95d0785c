/*
 * Binds message items into a RecyclerView list. onCreateViewHolder inflates one item_message row
 * per holder, and bind fills that row from an Item. Each row shows the item's icon and title and
 * colours a divider line according to item.type; the colour string is produced at bind time by
 * StringCipher or StringDecoder and then parsed by Color.parseColor. Taps on a row go through
 * ClickThrottle and are passed to the adapter's itemClickListener with the row position and its
 * item. For type 511 the icon also depends on TorchController.torchOn, which is read each time the
 * row is bound.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tk.pws.StringCipher
import app.ui.base2.BindingListAdapter
import app.res.ResourceUtils
import app.ui.binding4.MessageViewBinding
import app.torch.TorchController
import app.shop.model.Item
import app.navigation.ClickThrottle
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import imaging.ext.image.ImageLoader

class MessageAdapter : BindingListAdapter<Item>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val view = inflater.inflate(R.layout.item_message, parent, false)
        return MessageViewHolder(view)
    }

    inner class MessageViewHolder(view: View) : BindingViewHolder<Item, MessageViewBinding>(view) {
        init {
            // The listener is set once per holder in init rather than in bind, so a recycled row
            // keeps a single listener. It looks up the item from layoutPosition at click time, so
            // it follows the row's current data.
            ClickThrottle.setThrottledClickListener(view) {
                // Does nothing when no itemClickListener is set.
                itemClickListener?.onItemClick(
                    it,
                    layoutPosition,
                    adapter.items[layoutPosition] as Item
                )
            }
        }

        override fun bind(item: Item) {
            // Icon and title are set before the type switch, so every bind overwrites what a
            // recycled row last showed. The branches below only add to these values or replace
            // them.
            ImageLoader.load(binding.uidIv, item.icon)
            binding.tvMessage.text = item.title

            // 根据消息类型设置标题和分隔线颜色
            when (item.type) {
                // Every branch, including else, sets the divider colour, so a reused row never
                // keeps the previous item's colour. Color.parseColor throws
                // IllegalArgumentException if the decoded string is not a colour it accepts.
                101 -> {
                    binding.tvMessage.text = item.title
                    binding.messageLine.setBackgroundColor(
                        Color.parseColor(
                            StringCipher.decrypt(byteArrayOf(), 42)
                        )
                    )
                }

                102 -> {
                    binding.tvMessage.text = item.title
                    binding.messageLine.setBackgroundColor(
                        Color.parseColor(
                            StringCipher.decrypt(byteArrayOf(), 80)
                        )
                    )
                }

                // Types 104 and 811 take their colour from StringDecoder.decode instead of
                // StringCipher.decrypt.
                104 -> {
                    binding.tvMessage.text = item.title
                    binding.messageLine.setBackgroundColor(
                        Color.parseColor(
                            StringDecoder.decode(byteArrayOf(), 209)
                        )
                    )
                }

                105 -> {
                    binding.tvMessage.text = item.title
                    binding.messageLine.setBackgroundColor(
                        Color.parseColor(
                            StringCipher.decrypt(byteArrayOf(), 21)
                        )
                    )
                }

                107 -> {
                    binding.tvMessage.text = item.title
                    binding.messageLine.setBackgroundColor(
                        Color.parseColor(
                            StringCipher.decrypt(byteArrayOf(), 188)
                        )
                    )
                }

                108 -> {
                    binding.tvMessage.text = item.title
                    binding.messageLine.setBackgroundColor(
                        Color.parseColor(
                            StringCipher.decrypt(byteArrayOf(), 100)
                        )
                    )
                }

                // From here on, the branches leave the title that was set above the switch
                // unchanged.
                111 -> {
                    binding.messageLine.setBackgroundColor(
                        Color.parseColor(
                            StringCipher.decrypt(byteArrayOf(), 151)
                        )
                    )
                }

                211 -> {
                    binding.messageLine.setBackgroundColor(
                        Color.parseColor(
                            StringCipher.decrypt(byteArrayOf(), 106)
                        )
                    )
                }

                311 -> {
                    binding.messageLine.setBackgroundColor(
                        Color.parseColor(
                            StringCipher.decrypt(byteArrayOf(), 196)
                        )
                    )
                }

                411 -> {
                    binding.messageLine.setBackgroundColor(
                        Color.parseColor(
                            StringCipher.decrypt(byteArrayOf(), 73)
                        )
                    )
                }

                511 -> {
                    binding.messageLine.setBackgroundColor(
                        Color.parseColor(
                            StringCipher.decrypt(byteArrayOf(), 246)
                        )
                    )

                    // 开关打开时显示条目图标，否则显示默认图标
                    if (TorchController.torchOn) {
                        // For example, with torchOn true a type 511 row shows item.icon, the same
                        // image that was loaded above.
                        ImageLoader.load(
                            binding.uidIv,
                            item.icon
                        )
                    } else {
                        // With torchOn false, the item's icon is replaced by the R.drawable.uid
                        // resource. A later change of torchOn only shows once the row is bound
                        // again.
                        ImageLoader.load(
                            binding.uidIv,
                            R.drawable.uid
                        )
                    }
                }

                611 -> {
                    binding.messageLine.setBackgroundColor(
                        Color.parseColor(
                            StringCipher.decrypt(byteArrayOf(), 77)
                        )
                    )
                }

                711 -> {
                    binding.messageLine.setBackgroundColor(
                        Color.parseColor(
                            StringCipher.decrypt(byteArrayOf(), 104)
                        )
                    )
                }

                811 -> {
                    binding.messageLine.setBackgroundColor(
                        Color.parseColor(
                            StringDecoder.decode(byteArrayOf(), 253)
                        )
                    )
                }

                else -> {
                    // Any type not listed, such as 103, falls here and replaces the item's title
                    // with the message_default_title string.
                    binding.tvMessage.text = ResourceUtils.getString(R.string.message_default_title)
                    binding.messageLine.setBackgroundColor(
                        Color.parseColor(
                            StringCipher.decrypt(byteArrayOf(), 134)
                        )
                    )
                }
            }
        }
    }
}
