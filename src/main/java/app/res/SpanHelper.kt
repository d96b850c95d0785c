/*
 * Builds SpannableString objects in which chosen substrings get styling spans: an absolute text
 * size, a foreground or background color, and optional bold. Each public method wraps the input
 * text in a new SpannableString and finds each substring with indexOf. It then passes the same
 * start and end offsets to the private setters, which attach one span each. Only the first
 * occurrence of a substring is styled, and each method has a guard (a zero color, or a
 * non-positive size for the size-only path) under which the text comes back without spans.
 */
package app.res

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpanHelper {
    /**
     * Returns the object itself, so callers that go through instance reach the same single
     * SpanHelper.
     */
    val instance: SpanHelper get() = this
    private fun setForegroundColor(spannable: SpannableString, foregroundColor: Int, position: Int, endIndex: Int) {
        val fcs = ForegroundColorSpan(foregroundColor)
        spannable.setSpan(fcs, position, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The true flag makes AbsoluteSizeSpan treat the value as density-independent pixels rather
     * than raw pixels.
     */
    private fun setAbsoluteSize(spannable: SpannableString, sizeInPixels: Int, position: Int, endIndex: Int) {
        val sizeSpan = AbsoluteSizeSpan(sizeInPixels, true)
        spannable.setSpan(sizeSpan, position, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * When bold is false nothing is attached, so callers can pass their flag straight through.
     */
    private fun setBold(spannable: SpannableString, bold: Boolean, position: Int, endIndex: Int) {
        if (bold) {
            val boldSpan = StyleSpan(Typeface.BOLD)
            spannable.setSpan(boldSpan, position, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The color passed as foregroundColor is applied here as a background span.
     */
    private fun setBackgroundColor(spannable: SpannableString, foregroundColor: Int, position: Int, endIndex: Int) {
        val bgcs = BackgroundColorSpan(foregroundColor)
        spannable.setSpan(bgcs, position, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Only the first match is styled. For "Total: 42 items" and "42", pos is 7 and both spans
     * cover offsets 7 to 9, end exclusive. A null substring, a color of 0 or a substring that is
     * not found leaves the text unstyled, even when the size is valid.
     */
    fun sizeAndHighlight(string: String, subString: String?, sizeInPixels: Int, foregroundColor: Int): SpannableString {
        val spannable = SpannableString(string)

        if (subString != null && foregroundColor != 0) {
            val pos = string.indexOf(subString)
            if (pos >= 0) {
                setAbsoluteSize(spannable, sizeInPixels, pos, pos + subString.length)

                setBackgroundColor(spannable, foregroundColor, pos, pos + subString.length)
            }
        }

        return spannable
    }

    /**
     * Uses the same guard as sizeAndHighlight, so a color of 0 also skips the size and bold spans.
     * Size, text color and bold share one range.
     */
    fun sizeColorAndBold(string: String, subString: String?, sizeInPixels: Int, foregroundColor: Int, bold: Boolean): SpannableString {
        val spannable = SpannableString(string)

        if (subString != null && foregroundColor != 0) {
            val pos = string.indexOf(subString)
            if (pos >= 0) {
                setAbsoluteSize(spannable, sizeInPixels, pos, pos + subString.length)

                setForegroundColor(spannable, foregroundColor, pos, pos + subString.length)

                setBold(spannable, bold, pos, pos + subString.length)
            }
        }

        return spannable
    }

    fun sizeSubstrings(string: String, subStrings: Array<String?>, sizeInPixels: Int): SpannableString {
        return sizeAndBoldSubstrings(string, subStrings, sizeInPixels, false)
    }

    /**
     * Substrings are styled in array order and null entries are skipped, but the first entry not
     * found ends the loop, so later entries stay unstyled. With ["a", "zz", "b"] against "abc",
     * only "a" gets spans. A repeated entry finds the same first occurrence again and stacks
     * another span on it.
     */
    fun sizeAndBoldSubstrings(string: String, subStrings: Array<String?>, sizeInPixels: Int, bold: Boolean): SpannableString {
        val spannable = SpannableString(string)

        if (sizeInPixels <= 0) return spannable

        for (subString in subStrings) {
            if (subString == null) continue

            val pos = string.indexOf(subString)
            if (pos < 0) {
                return spannable
            }

            setAbsoluteSize(spannable, sizeInPixels, pos, pos + subString.length)

            setBold(spannable, bold, pos, pos + subString.length)
        }

        return spannable
    }

    fun colorSubstrings(string: String, subStrings: Array<String?>, foregroundColor: Int): SpannableString {
        return colorAndBoldSubstrings(string, subStrings, foregroundColor, false)
    }

    /**
     * Follows the same loop rules as sizeAndBoldSubstrings, with a zero color as the guard instead
     * of the size.
     */
    fun colorAndBoldSubstrings(string: String, subStrings: Array<String?>, foregroundColor: Int, bold: Boolean): SpannableString {
        val spannable = SpannableString(string)

        if (foregroundColor == 0) return spannable

        for (subString in subStrings) {
            if (subString == null) continue

            val pos = string.indexOf(subString)
            if (pos < 0) {
                return spannable
            }

            setForegroundColor(spannable, foregroundColor, pos, pos + subString.length)

            setBold(spannable, bold, pos, pos + subString.length)
        }

        return spannable
    }
}
