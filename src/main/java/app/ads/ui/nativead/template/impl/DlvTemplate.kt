/*
 * Maps a player-control binding onto native ad slots: getRoot inflates and stores it, and the
 * getters return its views, or null before inflation.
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
import app.ui.databinding2.PlayerControlBinding

class DlvTemplate : NativeViewRenderer() {

    /**
     * Shared by getRoot and all six slot getters; replaced on each getRoot call.
     */
    private var binding: PlayerControlBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.dlv
    }

    override fun getRoot(context: Context, root: ViewGroup, item: CardItem): View {
        // Passing false keeps the new view detached from root, which only supplies layout
        // parameters, so the caller attaches the returned view.
        binding = PlayerControlBinding.inflate(LayoutInflater.from(context), root, false)
        return this.binding!!.root;
    }

    override fun getTitleView(): TextView? {
        return binding?.timeText;
    }

    override fun getMediaContainer(): ViewGroup? {
        return binding?.progressContainer;
    }

    override fun getMarkView(): View? {
        return binding?.markView;
    }

    override fun getActionButtonView(): TextView? {
        return binding?.nameText;
    }

    override fun getLogoView(): ImageView? {
        return binding?.coverImage;
    }

    override fun getCloseView(): View? {
        // The close slot is served by playButton rather than a separate close view.
        return binding?.playButton;
    }
}
