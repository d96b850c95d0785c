/*
 * Builds a module entry whose action item carries decoded text, a partly colored summary, a fixed
 * position and a link. It also supplies a promo card fragment as its filter page. The host reads
 * the item from createModule and the page from fragmentForFilter, and bindFragment relays the
 * fragment's callback to the host.
 */
package app.battery.clean.task

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import app.codec2.decryptString
import app.core.model.TriConsumer
import app.db.battery.ActionItem
import app.module.manager.Module
import app.ui.promo.card.PromoCardFragment
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

internal class ColoredHintPage : Module() {
    /**
     * Accepts any view, including null, so this module is never filtered out.
     */
    override fun accepts(view: Any?): Boolean = true

    override fun createModule(): ActionItem {
        return ActionItem(2, StringDecoder.decode(byteArrayOf(), 241), decryptString(byteArrayOf(), 60), "", decryptString(byteArrayOf(), 70), decryptString(byteArrayOf(), 72), buildColoredSummary(), "", "", false).also {
            it.position = 26
            it.link = StringDecoder.decode(byteArrayOf(), 145)
        }
    }

    override fun fragmentForFilter(callback: TriConsumer<Fragment, Boolean, Boolean>): Fragment {
        return PromoCardFragment.newInstance { fragment, hideBackButton, enableSwipeExit ->
            bindFragment(callback, fragment, hideBackButton, enableSwipeExit)
        }
    }

    /**
     * The fragment's hideBackButton value is ignored, and enableSwipeExit passes through
     * unchanged.
     */
    private fun bindFragment(
        callback: TriConsumer<Fragment, Boolean, Boolean>,
        fragment: Fragment,
        hideBackButton: Boolean,
        enableSwipeExit: Boolean,
    ) {
        // The second flag is always forwarded as false.
        callback.accept(fragment, false, enableSwipeExit)
    }

    override fun getIconResId(): Int = R.drawable.aw3

    override fun getSelectedIconResId(): Int = R.drawable.ja9

    private fun buildColoredSummary(): CharSequence {
        val prefix = StringDecoder.decode(byteArrayOf(), 207)
        val highlight = decryptString(byteArrayOf(), 192)
        val spannable = SpannableString(prefix + highlight)
        // Colors only the highlight part: a 5-char prefix and a 3-char highlight give span 5 to 8,
        // and the inclusive start lets text inserted at offset 5 take the color.
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor(decryptString(byteArrayOf(), 173))),
            prefix.length,
            prefix.length + highlight.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

}
