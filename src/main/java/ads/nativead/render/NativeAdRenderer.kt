/*
 * Adapts a NativeViewRenderer to BaseRow. Each accessor forwards to the renderer, and each
 * ViewRequest is first copied into a fresh CardItem. inflateView builds only the renderer's root.
 */
package ads.nativead.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ads.request.config.slot.ViewRequest
import app.page.controller.CardItem
import app.ui.row.BaseRow
import app.widget.view.NativeViewRenderer

/** Draws a native ad's request with a page's [NativeViewRenderer]: the request becomes the card it renders. */
class NativeAdRenderer(private val renderer: NativeViewRenderer) : BaseRow() {
    override fun getLayoutId(): Int = renderer.getLayoutId()

    override fun inflateView(context: Context, container: ViewGroup, request: ViewRequest): View =
        renderer.getRoot(context, container, toCard(request))

    /**
     * The view is created, the card is registered, and the view is then stored on the renderer.
     * Each call builds its own CardItem, so inflateView and bind pass different card objects.
     */
    override fun bind(context: Context, container: ViewGroup, request: ViewRequest): View {
        val card = toCard(request)
        val view = renderer.createView(context, container, card)
        renderer.registerView(context, container, card)
        renderer.setView(view)
        return view
    }

    override fun getTitleText() = renderer.getTitleView()
    override fun getBodyText() = renderer.getDescView()
    override fun getIconImage() = renderer.getIconView()
    override fun getActionView() = renderer.getActionButtonView()
    override fun getCloseView() = renderer.getCloseView()
    override fun getRootLayout() = renderer.getMediaContainer()

    /**
     * Copies the request's fields into the CardItem constructor, with null as the last argument,
     * then carries over the click listener.
     */
    private fun toCard(r: ViewRequest) =
        CardItem(r.id, r.title, r.subtitle, r.view, r.position, r.items, r.footer, r.description, null)
            .apply { clickListener = r.onClickListener }
}
