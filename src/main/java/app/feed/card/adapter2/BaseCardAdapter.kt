package app.feed.card.adapter2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import app.ui.base.binding.BaseBindingAdapter
import app.image.loader.ImageLoader2
import app.page.controller.CardItem
import app.page.controller.PageController
import app.page.controller.Route
import app.page.model.PageSession
import app.core.model.ValueCallback2

abstract class BaseCardAdapter : BaseBindingAdapter<PageController>() {

    abstract class BaseCardViewHolder<DB: ViewDataBinding>(view: View) : BindingViewHolder<PageController, DB>(view) {

        /**
         * All slot views in the layout
         */
        private val allViews: List<View> by lazy {
            ArrayList<View>().apply {
                container?.let { this.add(it) }
                title?.let { this.add(it) }
                description?.let { this.add(it) }
                subtitle?.let { this.add(it) }
                icon?.let { this.add(it) }
                thumbnail?.let { this.add(it) }
                extraView?.let { this.add(it) }
            }
        }

        /**
         * Container that hosts the card item's anchor view.
         */
        open val container: ViewGroup? get() = null

        /**
         * Main title text.
         */
        open val title: TextView? get() = null

        /**
         * Additional description text.
         */
        open val description: TextView? get() = null

        /**
         * Sub-label / tertiary text.
         */
        open val subtitle: TextView? get() = null

        /**
         * Icon / badge image.
         */
        open val icon: ImageView? get() = null

        /**
         * Thumbnail / preview image.
         */
        open val thumbnail: ImageView? get() = null

        /**
         * Click target; clicks are forwarded to the card item's click listener.
         */
        open val clickTarget: View? get() = null

        /**
         * Additional view included in [allViews].
         */
        open val extraView: View? get() = null

        open val source: ValueCallback2<Route<PageSession>>? get() = null

        open val badgeContainer : ViewGroup? get() = null

        override fun bind(data: PageController) {
            val item = data.callback

            // Ignore this card if it is dismissed, also hide the badge container if it is dismissed
            if (data.isDismissed) {
                badgeContainer?.visibility = View.GONE
                return
            }

            // Populate Text fields
            container?.let { box ->
                box.removeAllViews()
                (item.anchorView.parent as? ViewGroup)?.removeAllViews()
                box.addView(item.anchorView)
            }
            title?.text = item.title
            description?.text = item.subtitle
            subtitle?.text = item.caption

            // Load Image
            icon?.let { icon ->
                ImageLoader2.obtain().loadIntoViewDefaults(icon, item.imageUrl)
            }

            // Set up manual thumbnail Bitmap if provided
            thumbnail?.let { imageView ->
                item.thumbnail?.takeIf { !it.isRecycled }?.let { bitmap ->
                    imageView.visibility = View.VISIBLE
                    imageView.setImageBitmap(bitmap)
                }
            }

            clickTarget?.setOnClickListener { target-> dispatchClick(item, target) }
            // Render and hand the slot views to the item's factory once the badge container is attached
            badgeContainer?.run {
                if (ViewCompat.isAttachedToWindow(this)) {
                    data.render()
                    item.viewFactory?.accept(this, allViews)
                } else {
                    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            removeOnAttachStateChangeListener(this)
                            data.render()
                            item.viewFactory?.accept(this@run, allViews)
                        }
                        override fun onViewDetachedFromWindow(v: View) {}
                    })
                }
            }

            badgeContainer?.let { box -> source?.let { data.bindView(box, it) } }
        }

        private fun dispatchClick(item: CardItem, view: View) {
            item.clickListener?.onClick(view)
        }
    }
}
