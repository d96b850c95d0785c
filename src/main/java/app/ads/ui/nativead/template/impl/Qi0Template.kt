/*
 * Binds a running-status layout to native ad slots, storing the inflated binding so later getter
 * calls can return its title, frame, mark, subtitle, icon and close views.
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
import app.ui.databinding2.RunningStatusBinding

class Qi0Template : NativeViewRenderer() {

    /**
     * Each getRoot call overwrites this, so the getters always follow the most recent inflation.
     */
    private var binding: RunningStatusBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.qi0
    }

    override fun getRoot(context: Context, root: ViewGroup, item: CardItem): View {
        binding = RunningStatusBinding.inflate(LayoutInflater.from(context), root, false)
        return binding!!.root;
    }

    override fun getTitleView(): TextView? {
        return binding?.titleView;
    }

    override fun getMediaContainer(): ViewGroup? {
        return binding?.frame;
    }

    override fun getMarkView(): View? {
        return binding?.markView;
    }

    override fun getActionButtonView(): TextView? {
        // The action button slot is served by subtitleView, not by a dedicated button.
        return binding?.subtitleView;
    }

    override fun getLogoView(): ImageView? {
        return binding?.iconImage;
    }

    override fun getCloseView(): View? {
        return binding?.closeButton;
    }
}
