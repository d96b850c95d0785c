/*
 * Builds styled, clickable text for an agreement screen and publishes it through three LiveData
 * fields. loadAll fills the intro, bottom and footer texts in turn. The bottom and footer texts
 * come from resources and pass through linkify, which marks two phrases with accent-colored
 * underlined spans. Tapping either phrase sets an EventLogger title and opens a screen through
 * AnalyticsHub. The intro ends with the cached app name, underlined in a fixed color.
 */
package app.agreement.span

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.codec2.ByteStringDecoder
import app.helpers.ThemeUtils
import app.monitor.core.AppStarter
import app.monitor.core.EventLogger
import app.navigation2.AnalyticsHub
import app.ui.base6.AppHolder
import app.viewmodel.disposable.BaseViewModel
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class AgreementViewModel : BaseViewModel() {

    val introText = MutableLiveData<CharSequence>()
    val bottomText = MutableLiveData<CharSequence>()
    val footerText = MutableLiveData<CharSequence>()

    private fun applyUnderlinedLink(builder: SpannableStringBuilder, phrase: String, onClick: () -> Unit) {
        // Only the first occurrence is spanned, and a missing phrase leaves the text unstyled. For
        // example, "Terms" in "See Terms" gives start 4 and end 9.
        val startIndex = builder.indexOf(phrase)
        if (startIndex == -1) return
        val endIndex = startIndex + phrase.length
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The color string is parsed on every draw, and Color.parseColor throws if it is
                // not a valid color.
                ds.color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 19))
                ds.isUnderlineText = true
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun applyHighlightedLink(
        builder: SpannableStringBuilder,
        phrase: String,
        onClick: () -> Unit
    ) {
        // Same lookup as applyUnderlinedLink: first occurrence only, and nothing is changed when
        // the phrase is absent.
        val startIndex = builder.indexOf(phrase)
        if (startIndex == -1) return
        val endIndex = startIndex + phrase.length
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Suppress the default selection highlight on tap
                if (widget is TextView) {
                    widget.highlightColor = Color.TRANSPARENT
                }
                onClick.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The accent color is read from the application theme at draw time rather than
                // stored in the span.
                ds.color = ThemeUtils.getAccentColor(AppHolder.getApplication())
                ds.isUnderlineText = true
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun loadIntro() {
        val fullIntroText = ByteStringDecoder.decryptString(byteArrayOf(), 39) + AppStarter.getAppNameCached()
        val builder = SpannableStringBuilder(fullIntroText)
        // indexOf returns the first match, so the span lands on the appended name unless the
        // prefix text already contains it.
        applyUnderlinedLink(builder, AppStarter.getAppNameCached().toString()) {
        }
        // Assigning value must happen on the main thread, because LiveData.setValue rejects other
        // threads.
        introText.value = builder
    }

    // Turns the two known phrases in the text into clickable links
    fun linkify(originalText: CharSequence): SpannableStringBuilder {
        // The text is copied into a new builder, so adding spans leaves the caller's CharSequence
        // untouched.
        val builder = SpannableStringBuilder(originalText)
        // Each phrase is looked up on its own, so a phrase missing from the text is skipped
        // without affecting the other.
        applyHighlightedLink(builder, ByteStringDecoder.decryptString(byteArrayOf(), 231)) {
            EventLogger.setTitle(StringDecoder.decode(byteArrayOf(), 30))
            AnalyticsHub.INSTANCE.showAlternate()
        }
        applyHighlightedLink(builder, ByteStringDecoder.decryptString(byteArrayOf(), 207)) {
            // This logs the same decoded title that loadIntro uses as its text prefix.
            EventLogger.setTitle(ByteStringDecoder.decryptString(byteArrayOf(), 39))
            AnalyticsHub.INSTANCE.showDefault()
        }

        return builder
    }

    fun loadFooter() {
        // The footer resource text is linkified the same way as the bottom text.
        val text = AppHolder.getText(R.string.l_y)
        val builder = linkify(text)
        footerText.value = builder
    }

    fun loadAll() {
        // Each loader writes only its own LiveData, so this order only decides which observer is
        // notified first.
        loadIntro()
        loadBottom()
        loadFooter()
    }

    fun loadBottom() {
        val text = AppHolder.getText(R.string.k7f)
        val builder = linkify(text)
        bottomText.value = builder
    }

    fun onReset() {
    }

}
