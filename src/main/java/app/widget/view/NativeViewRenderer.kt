/*
 * Builds a card view from a CardItem. Subclasses supply the root and optional child views through
 * the overridable getters. createView fills each child from the item, records its id in the item's
 * extras and collects it in registerViews. registerView later passes that list to the item's
 * viewFactory, so it has to run after createView. showConsumer reports readiness once the group
 * has been laid out, and the created view is kept only through a soft reference.
 */
package app.widget.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.tk.pws.StringDecoder

import java.lang.ref.SoftReference

import app.codec2.decryptString
import app.page.controller.CardItem
import app.core.model.ValueCallback2
import app.image.loader.ImageLoader2

abstract class NativeViewRenderer : WidgetView.Renderer {
    
    /**
     * Soft, so the view can be reclaimed under memory pressure, after which getView returns null.
     */
    private var viewRef: SoftReference<View>? = null
    /**
     * Cleared at the start of every createView, so only the views bound for the current item reach
     * the consumer in registerView.
     */
    private val registerViews: MutableList<View> = kotlin.collections.ArrayList()

    override fun registerView(
        context: Context,
        group: ViewGroup,
        item: CardItem
    ) {
        // Hands the views collected in createView to the item's consumer
        val viewConsumer = item.viewFactory
        viewConsumer?.accept(group, registerViews)
    }

    override fun createView(
        context: Context,
        group: ViewGroup,
        item: CardItem
    ): View {
        registerViews.clear()
        // getRoot runs before any of the optional getters below.
        val root = getRoot(context, group, item)
        val layoutId = getLayoutId()
        item.putExtra(decryptString(byteArrayOf(), 57), layoutId)

        val mediaContainer = getMediaContainer()

        // ViewGroup.addView rejects a child that still has a parent, so the anchor view's current
        // parent is emptied before the anchor is placed in the container.
        mediaContainer?.let {
            registerViews.add(it)
            item.putExtra(decryptString(byteArrayOf(), 25), it.id)
            it.removeAllViews()
            val parent = item.anchorView.parent
            if (parent is ViewGroup) {
                parent.removeAllViews()
            }
            it.addView(item.anchorView)
        }

        val titleView = getTitleView()
        titleView?.let {
            registerViews.add(it)
            item.putExtra(decryptString(byteArrayOf(), 32), it.id)
            it.text = item.title
        }

        val descView = getDescView()
        descView?.let {
            registerViews.add(it)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 29), it.id)
            it.text = item.subtitle
        }

        val actionButtonView = getActionButtonView()
        actionButtonView?.let {
            registerViews.add(it)
            item.putExtra(decryptString(byteArrayOf(), 2), it.id)
            it.text = item.caption
        }
        
        val iconView = getIconView()
        iconView?.let {
            registerViews.add(it)
            item.putExtra(decryptString(byteArrayOf(), 67), it.id)
            ImageLoader2.obtain().loadIntoViewDefaults(it, item.imageUrl)
        }
        
        val logoView = getLogoView()
        logoView?.let {
            registerViews.add(it)
            item.putExtra(decryptString(byteArrayOf(), 162), it.id)
            val thumbnail = item.thumbnail
            // With a null or recycled thumbnail the logo is left untouched, keeping whatever
            // visibility it already had.
            if (thumbnail != null && !thumbnail.isRecycled) {
                it.visibility = View.VISIBLE
                it.setImageBitmap(thumbnail)
            }
        }
        val markerView = getMarkView()
        markerView?.let {
            registerViews.add(it)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 3), it.id)
            // The mark is only shown for items carrying the matching tag
            if (item.tag == StringDecoder.decode(byteArrayOf(), 2)) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        // The close view only forwards clicks to the item's listener; it is not added to
        // registerViews and no id is recorded for it.
        getCloseView()?.setOnClickListener { view -> item.clickListener?.onClick(view) }
        return root
    }

    open fun getDescView(): TextView? = null

    open fun getTitleView(): TextView? = null

    /**
     * Returns 0 when a subclass does not override it, and that 0 is still stored in the extras.
     */
    open fun getLayoutId(): Int = 0

    open fun getMediaContainer(): ViewGroup? = null

    open fun getActionButtonView(): TextView? = null

    open fun getIconView(): ImageView? = null

    open fun getCloseView(): View? = null

    open fun getLogoView(): ImageView? = null

    open fun getMarkView(): View? = null

    abstract fun getRoot(
        context: Context,
        group: ViewGroup,
        item: CardItem
    ): View

    class LayoutChangeListener(private val callback: ValueCallback2<Boolean>) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Unregistering first makes the callback fire once, on the first layout change after
            // the listener is added.
            v.removeOnLayoutChangeListener(this)
            callback.accept(true)
        }
    }

    override fun showConsumer(
        group: ViewGroup,
        callback: ValueCallback2<Boolean>
    ) {
        // A view that has been laid out and has no pending layout request already has its final
        // bounds, so the callback runs synchronously. Otherwise it waits for the next layout pass.
        if (
            ViewCompat.isLaidOut(group) &&
            !group.isLayoutRequested) {
            callback.accept(true)
        } else {
            group.addOnLayoutChangeListener(LayoutChangeListener(callback))
        }
    }

    override fun getView(): View? = viewRef?.get()

    override fun setView(view: View) {
        viewRef = SoftReference(view)
    }


    companion object {
        private val TAG = decryptString(byteArrayOf(), 121)
    }
}
