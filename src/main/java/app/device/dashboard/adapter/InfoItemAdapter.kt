/*
 * Binds each DialogConfig to one list row by filling the title, message and button texts and
 * showing or hiding two images. BaseItemAdapter calls convert for each row it binds.
 */
package app.device.dashboard.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adapter.module.BaseItemAdapter
import app.dialog.config.DialogConfig
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ginkgo.android.R

class InfoItemAdapter(layoutResId: Int): BaseItemAdapter<DialogConfig, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: DialogConfig) {
        val view = holder.itemView
        // Each lookup is null-safe, so a layout without one of these ids skips that field instead
        // of failing.
        view.findViewById<TextView>(R.id.wvu)?.apply {
            text = item.title
        }
        view.findViewById<TextView>(R.id.x1o)?.apply {
            visibility = if (item.message.isNotEmpty()) View.VISIBLE else View.GONE
            text = item.message
        }
        view.findViewById<TextView>(R.id.v9x)?.apply {
            visibility = if (item.buttonText.isNotEmpty()) View.VISIBLE else View.GONE
            text = item.buttonText
        }
        // priority is also used as a drawable resource id. Zero hides the image, and any other
        // value is loaded as its picture.
        view.findViewById<ImageView>(R.id.ss)?.apply {
            visibility = if (item.priority!=0) View.VISIBLE else View.GONE
            setImageResource(item.priority)
        }
        view.findViewById<ImageView>(R.id.fvz)?.apply {
            visibility = if (item.isCancelable) View.VISIBLE else View.GONE
        }
    }
}
