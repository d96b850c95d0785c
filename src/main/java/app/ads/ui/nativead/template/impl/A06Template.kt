/*
 * Supplies a native ad renderer with a freshly inflated view tree and hands back its child views
 * for each ad slot, which are available only after getRoot has run.
 */
package app.ads.ui.nativead.template.impl

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ginkgo.android.R
import app.widget.view.NativeViewRenderer
import app.page.controller.CardItem
import app.ui.databinding2.ToolbarLayoutBinding

class A06Template : NativeViewRenderer() {

    /**
     * Set by getRoot and read by every slot getter; until then each getter returns null.
     */
    private var binding: ToolbarLayoutBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.a06
    }

    override fun getRoot(context: Context, root: ViewGroup, item: CardItem): View {
        // Each call replaces the stored binding, so later getter calls refer only to the newest
        // view tree.
        binding = ToolbarLayoutBinding.inflateInGroup(LayoutInflater.from(context), root, false)
        return binding!!.root;
    }

    override fun getTitleView(): TextView? {
        return binding?.subtitleText;
    }

    override fun getMediaContainer(): ViewGroup? {
        return binding?.container;
    }

    override fun getMarkView(): View? {
        return binding?.markView;
    }

    override fun getActionButtonView(): TextView? {
        return binding?.titleText;
    }

    override fun getLogoView(): ImageView? {
        return binding?.icon;
    }

    override fun getCloseView(): View? {
        return binding?.closeButton;
    }
}
