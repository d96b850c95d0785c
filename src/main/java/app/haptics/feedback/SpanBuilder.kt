/*
 * Styles substrings of one SpannableString through a chained builder: initText sets the text, then
 * each set method looks up every given substring, marks its first occurrence with a span and
 * returns the builder, and build hands back the same mutable string. All state lives in the single
 * spannable field, so initText must come first; set calls made before it search empty text and
 * mark nothing. Spans are exclusive at both ends, so text later inserted right at the edge of a
 * marked range does not take on its style.
 */
package app.haptics.feedback

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan

class SpanBuilder {
    private var spannable = SpannableString("")

    /**
     * Replaces the text only while it is still empty, so after a non-empty initText any later call
     * is ignored, while an empty argument leaves the builder open to another initText.
     */
    fun initText(str: String): SpanBuilder {
        if (spannable.isEmpty())
            spannable = SpannableString(str)
        return this
    }

    fun setAbsoluteSize(size: Int, vararg values: String) = spannable.run {
        values.forEach {
            // Empty or absent substrings are skipped, and only the first match is styled: in
            // "Price 10 USD" the value "10" gets the range 6 to 8. The true flag makes the size
            // count in dip.
            if (it.isEmpty() || indexOf(it).also { e -> if (e < 0) return@forEach } < 0) return@forEach
            setSpan(AbsoluteSizeSpan(size, true), indexOf(it), indexOf(it) + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        this@SpanBuilder
    }

    fun setSuperscript(vararg values: String) = spannable.run {
        values.forEach {
            if (it.isEmpty() || indexOf(it).also { e -> if (e < 0) return@forEach } < 0) return@forEach
        setSpan(SuperscriptSpan(), indexOf(it), indexOf(it) + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this@SpanBuilder
}

fun setStrikethrough(vararg values: String) = spannable.run {
    values.forEach {
        if (it.isEmpty() || indexOf(it).also { e -> if (e < 0) return@forEach } < 0) return@forEach
        setSpan(StrikethroughSpan(), indexOf(it), indexOf(it) + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this@SpanBuilder
}

fun setForegroundColor(color: Int, vararg values: String) = spannable.run {
    values.forEach {
        if (it.isEmpty() || indexOf(it).also { e -> if (e < 0) return@forEach } < 0) return@forEach
        setSpan(ForegroundColorSpan(color), indexOf(it), indexOf(it) + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this@SpanBuilder
}

fun setSubscript(vararg values: String) = spannable.run {
    values.forEach {
        if (it.isEmpty() || indexOf(it).also { e -> if (e < 0) return@forEach } < 0) return@forEach
        setSpan(SubscriptSpan(), indexOf(it), indexOf(it) + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this@SpanBuilder
}

/**
 * Returns the live field rather than a copy, so set calls made after build still change the
 * returned text.
 */
fun build() = spannable

/**
 * The same span object is set for each value, and Android moves an already attached span instead
 * of adding a second one, so only the last matched value keeps it.
 */
fun setClickable(span: ClickableSpan, vararg values: String) = spannable.run {
    values.forEach {
        if (it.isEmpty() || indexOf(it).also { e -> if (e < 0) return@forEach } < 0) return@forEach
        setSpan(span, indexOf(it), indexOf(it) + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this@SpanBuilder
}

fun setStyle(style: Int, vararg values: String) = spannable.run {
    values.forEach {
        if (it.isEmpty() || indexOf(it).also { e -> if (e < 0) return@forEach } < 0) return@forEach
        setSpan(StyleSpan(style), indexOf(it), indexOf(it) + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this@SpanBuilder
}

/** Applies [drawable] to every match of [values]. */
fun setImage(
    drawable: Drawable,
    values: Array<String>,
    alignment: Int = ImageSpan.ALIGN_BASELINE
) = spannable.run {
    // Bounds are set to the intrinsic size because ImageSpan draws using the drawable's bounds.
    // The one drawable object is shared by every span made here.
    values.forEach {
        if (it.isEmpty() || indexOf(it).also { e -> if (e < 0) return@forEach } < 0) return@forEach
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        setSpan(ImageSpan(drawable, alignment), indexOf(it), indexOf(it) + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this@SpanBuilder
}

fun setUnderline(vararg values: String) = spannable.run {
    values.forEach {
        if (it.isEmpty() || indexOf(it).also { e -> if (e < 0) return@forEach } < 0) return@forEach
        setSpan(UnderlineSpan(), indexOf(it), indexOf(it) + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this@SpanBuilder
}

fun setBackgroundColor(color: Int, vararg values: String) = spannable.run {
    values.forEach {
        if (it.isEmpty() || indexOf(it).also { e -> if (e < 0) return@forEach } < 0) return@forEach
        setSpan(BackgroundColorSpan(color), indexOf(it), indexOf(it) + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this@SpanBuilder
}
}
