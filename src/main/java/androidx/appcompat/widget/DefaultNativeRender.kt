package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.page.controller.CardItem
import app.widget.view.NativeViewRenderer

/** The default native ad renderer: the ad's own view in a plain frame. */
class DefaultNativeRender : NativeViewRenderer() {
    private var media: ViewGroup? = null

    override fun getMediaContainer(): ViewGroup? = media

    override fun getRoot(context: Context, group: ViewGroup, item: CardItem): View =
        FrameLayout(context).also { media = it }
}
