/*
 * Inflates an overlay binding on each getRoot call and exposes its child views as the title,
 * media, mark, action, logo and close slots of a native ad.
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
import app.ui.databinding2.OverlayBinding

class NdbTemplate : NativeViewRenderer() {

    /**
     * Null until getRoot runs, so every getter returns null before then.
     */
    private var binding: OverlayBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.ndb
    }

    override fun getRoot(context: Context, root: ViewGroup, item: CardItem): View {
        // With attachToParent false the view is not added to root; root only shapes its layout
        // parameters, and the caller attaches the returned view.
        binding = OverlayBinding.inflate(LayoutInflater.from(context), root, false)
        return binding!!.root;
    }

    override fun getTitleView(): TextView? {
        return binding?.subLabelText;
    }

    override fun getMediaContainer(): ViewGroup? {
        return binding?.contentFrame;
    }

    override fun getMarkView(): View? {
        return binding?.markView;
    }

    override fun getActionButtonView(): TextView? {
        return binding?.labelText;
    }

    override fun getLogoView(): ImageView? {
        return binding?.iconImage;
    }

    override fun getCloseView(): View? {
        return binding?.actionButton;
    }
}
