/*
 * Base for ad-row renderers that inflate a layout and fill it from a ViewRequest. A subclass
 * inflates its layout and records its child views in inflateView. bind calls inflateView first,
 * then asks each slot getter (all return null here), so a subclass fills only the slots it
 * overrides. Each non-null slot is filled from the request and recorded in the child and tracked
 * lists, which bind resets on every call. createView builds a standalone view from the request
 * tag, and notifyBound hands this renderer to the request's holder.
 */
package app.ui.row

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.request.config.slot.ViewRequest
import app.codec2.decryptString
import app.device.AdLogger
import app.image.DefaultImageLoader
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import java.lang.ref.WeakReference

abstract class BaseRow : AdViewRenderer {

    companion object {
        private val tag = decryptString(byteArrayOf(), 131)

        private fun dispatchClick(request: ViewRequest, view: View) {
            request.onClickListener?.onClick(view)
        }
    }

    /**
     * Held weakly so this renderer does not keep the view alive; getView returns null once the
     * view is collected.
     */
    private var viewRef: WeakReference<View>? = null
    override fun getView(): View? =
        viewRef?.get()

    override fun setView(view: View) {
        viewRef = WeakReference(view)
    }

    /**
     * Gets every filled slot, including the action view, while trackedViews gets the same views
     * except the action view.
     */
    private val boundViews = mutableListOf<View>()
    override fun getChildViews(): List<View> =
        boundViews

    private val trackedViews = mutableListOf<View>()
    override fun getAllViews(): List<View> =
        trackedViews

    private var boundContainer: ViewGroup? = null
    override fun getContainer(): ViewGroup? =
        boundContainer

    override fun getIconImage(): ImageView? =
        null

    override fun getTitleText(): TextView? =
        null

    override fun getSubtitleText(): TextView? =
        null

    override fun getBodyText(): TextView? =
        null

    abstract override fun inflateView(
        context: Context,
        container: ViewGroup,
        request: ViewRequest
    ): View

    abstract override fun getLayoutId(): Int

    override fun getRootLayout(): ViewGroup? =
        null

    override fun getCloseView(): View? =
        null

    override fun getActionView(): View? =
        null

    override fun getDividerView(): View? =
        null

    override fun getIconView(): View? =
        null

    /**
     * Both lists are cleared first so that rebinding with another request keeps no views from the
     * earlier bind.
     */
    override fun bind(context: Context, container: ViewGroup, request: ViewRequest): View {
        boundViews.clear()
        trackedViews.clear()
        boundContainer = container

        // Must run before the getters below, because subclasses assign their slot views inside
        // inflateView; for CompactRow the root becomes the kp8 group and bodyText becomes the p6z
        // caption view, which then shows request.title.
        val viewInflate = inflateView(context, container, request)

        rootLayout?.let { root ->
            boundViews.add(root)
            trackedViews.add(root)
            root.removeAllViews()
            // Detach the request's view from any previous parent before adding it here
            (request.view.parent as? ViewGroup)?.removeAllViews()
            // addView throws IllegalStateException when the child still has a parent, hence the
            // detach step just above.
            root.addView(request.view)
        }

        // Slots take request fields crosswise: body gets title, title gets subtitle, subtitle gets
        // description, and the icon image loads from footer.
        bodyText?.let { body ->
            boundViews.add(body)
            trackedViews.add(body)
            body.text = request.title
        }

        titleText?.let { title ->
            boundViews.add(title)
            trackedViews.add(title)
            title.text = request.subtitle
        }

        subtitleText?.let { sub ->
            boundViews.add(sub)
            trackedViews.add(sub)
            sub.text = request.description
        }

        iconImage?.let { icon ->
            boundViews.add(icon)
            trackedViews.add(icon)
            DefaultImageLoader.ImageConfig.getInstance().loadIconImage(
                icon,
                request.footer
            )
        }

        iconView?.let { v ->
            boundViews.add(v)
            trackedViews.add(v)
        }

        // Only this slot gets a click listener, which forwards taps to the request's listener;
        // when the request has none, taps do nothing.
        actionView?.let { av ->
            boundViews.add(av)
            av.setOnClickListener { view ->
                dispatchClick(request, view)
            }
        }

        return viewInflate
    }

    override fun createView(
        context: Context,
        request: ViewRequest
    ): View? {
        AdLogger.instance.log(
            StringDecoder.decode(byteArrayOf(), 201),
            StringDecoder.decode(byteArrayOf(), 145) + request.tag
        )

        // A null tag yields no view; a tag that is already a View is returned unchanged, and
        // anything else becomes the image source for a new ImageView.
        val icon = request.tag ?: return null

        return when (icon) {
            is View -> icon
            else -> {
                val imageView = ImageView(context).apply {
                    setId(R.id.fdb)
                    setBackgroundResource(R.drawable.vp2)
                }
                DefaultImageLoader.ImageConfig.getInstance().loadImageWithConfig(
                    imageView,
                    icon
                )
                imageView
            }
        }
    }

    /**
     * Passes this renderer to the request's holder; nothing happens when there is no holder.
     */
    override fun notifyBound(request: ViewRequest) {
        request.holder?.accept(this)
    }
}
