/*
 * Builds a styled SpannableString through chained calls: initText supplies the text, then each
 * setter marks the given substrings with a span. Spans search the current text, so initText must
 * come first; on the empty starting string no substring is found.
 */
package app.databinding.core

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

class SpannableBuilder {

    private var spannable: SpannableString = SpannableString("")

    fun setAbsoluteSize(size: Int, vararg s: String): SpannableBuilder {
        // The true flag makes size density-independent rather than pixels.
        applySpan({ start, end -> spannable.setSpan(AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }, *s)
        return this
    }

    fun setStyleSpan(style: Int, vararg s: String): SpannableBuilder {
        applySpan({ start, end -> spannable.setSpan(StyleSpan(style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }, *s)
        return this
    }

    fun getSpannable(): SpannableString {
        return spannable
    }

    fun setForegroundColor(color: Int, vararg s: String): SpannableBuilder {
        applySpan({ start, end -> spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }, *s)
        return this
    }

    /**
     * 对每段非空文字在全文中第一次出现的位置执行 operation
     */
    fun applySpan(operation: (start: Int, end: Int) -> Unit, vararg texts: String) {
        for (text in texts) {
            if (text.isNotEmpty()) {
                val i = spannable.indexOf(text)
                if (i >= 0) {
                    // For the text "Total 5 items" and the substring "5", i is 6 and the span
                    // covers 6 to 7.
                    operation(i, i + text.length)
                }
            }
        }
    }

    fun initText(text: String): SpannableBuilder {
        // Later calls are ignored once text is set, so spans already applied are kept.
        if (spannable.isEmpty()) {
            spannable = SpannableString(text)
        }
        return this
    }
}
