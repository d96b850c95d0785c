/*
 * Styles substrings of a text by wrapping it in a new SpannableString and attaching color, size,
 * bold or background spans. Each public method finds a target with indexOf from position 0, so
 * only the first occurrence of each target is styled. Spans are exclusive at both ends, so text
 * inserted at their edges stays unstyled. The private helpers each attach one kind of span, and
 * the public methods combine them. A transparent color or a non-positive size returns the text
 * with no spans, and a target that is null or absent is skipped.
 */
package app.helpers

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object HighlightSpans {
    val instance: HighlightSpans get() = this
    // Applies a foreground color to the given range
    private fun applyColor(sp: SpannableString, color: Int, start: Int, end: Int) {
        sp.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // Applies an absolute text size in dp to the given range
    private fun applySize(sp: SpannableString, sizePx: Int, start: Int, end: Int) {
        sp.setSpan(AbsoluteSizeSpan(sizePx, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // Helper to apply bold style when requested
    private fun applyBold(sp: SpannableString, shouldBold: Boolean, start: Int, end: Int) {
        if (shouldBold) {
            sp.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // Applies a background color to the given range
    private fun applyBackground(sp: SpannableString, highlightColor: Int, start: Int, end: Int) {
        sp.setSpan(BackgroundColorSpan(highlightColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun applyColorToAll(result: String, occurrenceToHighlight: Array<String?>, color: Int): SpannableString {
        // Same as applyColorAndBoldToAll with bold disabled.
        return applyColorAndBoldToAll(result, occurrenceToHighlight.copyOf(),color,false)
    }
    /**
     * Delegates with bold off, so a biggerTextSize of 0 or less yields the unstyled text.
     */
    fun applySizeToAll(result: String, occurrenceToHighlight: Array<String?>, biggerTextSize: Int): SpannableString {
        return applySizeAndBoldToAll(result, occurrenceToHighlight.copyOf(),biggerTextSize,false)
    }
    /**
     * bgColor goes through applyColor, so it colors the text itself. Example: result "Open app
     * now" with suspicious "app" gives start 5, and size, color and optional bold all cover
     * indices 5 to 8.
     */
    fun applyColorSizeBold(result: String, suspicious: String?, biggerTextSize: Int, bgColor: Int, isBold: Boolean): SpannableString {
        val sp = SpannableString(result)
        if (suspicious == null) return sp
        if (bgColor == Color.TRANSPARENT) return sp

        val start = result.indexOf(suspicious, startIndex = 0)
        if (start < 0) return sp
        applySize(sp, biggerTextSize, start, start + suspicious.length)
        applyColor(sp, bgColor, start, start + suspicious.length)
        applyBold(sp, isBold, start, start + suspicious.length)

        return sp
    }
    /**
     * Example: result "a-b-a" with targets ["a", null, "b"] styles indices 0..1 for the first "a"
     * only, skips the null and styles 2..3. A repeated target adds a second identical span over
     * the same range.
     */
    fun applySizeAndBoldToAll(result: String, occurrenceToHighlight: Array<String?>, biggerTextSize: Int, isBoldOn:Boolean): SpannableString {
        val sp = SpannableString(result)
        if (biggerTextSize <= 0) return sp

        for (texToHighlight in occurrenceToHighlight) {
            if (texToHighlight == null) continue
            val start = result.indexOf(texToHighlight, startIndex = 0)
            if (start < 0) continue
            applySize(sp, biggerTextSize, start, start + texToHighlight.length)
            applyBold(sp, isBoldOn, start, start + texToHighlight.length)
        }
        return sp
    }

    /**
     * Unlike applySizeAndBoldToAll, biggerTextSize is not checked; only a null target or a
     * transparent highlightColor returns the text unstyled.
     */
    fun applySizeAndBackground(result: String, texToHighlight: String?, biggerTextSize: Int, highlightColor: Int): SpannableString {
        val sp = SpannableString(result)
        if (texToHighlight == null) return sp
        if (highlightColor == Color.TRANSPARENT) return sp

        val start = result.indexOf(texToHighlight, startIndex = 0)
        if (start < 0) return sp
        applySize(sp, biggerTextSize, start, start + texToHighlight.length)
        applyBackground(sp, highlightColor, start, start + texToHighlight.length)

        return sp
    }
    /**
     * Targets are styled independently, so overlapping targets such as "abc" and "bc" both get
     * spans, and the shared characters carry both.
     */
    fun applyColorAndBoldToAll(result: String, occurrenceToHighlight: Array<String?>, color: Int, boldToo: Boolean): SpannableString {
        val sp = SpannableString(result)
        if (color == Color.TRANSPARENT) return sp

        for (texToHighlight in occurrenceToHighlight) {
            if (texToHighlight == null) continue
            val start = result.indexOf(texToHighlight, startIndex = 0)
            if (start < 0) continue
            applyColor(sp, color, start, start + texToHighlight.length)
            applyBold(sp, boldToo, start, start + texToHighlight.length)
        }
        return sp
    }
}
