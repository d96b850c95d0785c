/*
 * Wraps a string in a SpannableStringBuilder whose entire text carries one foreground color.
 */
package app.ui.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

class TextSpanBuilder {

  fun colorText(text: String, color: Int): SpannableStringBuilder {
    val spannableBuilder = SpannableStringBuilder()
    spannableBuilder.append(text)
    // The exclusive-inclusive flag extends the color to text inserted later at the end, but not at
    // the start.
    spannableBuilder.setSpan(
      ForegroundColorSpan(color),
      0,
      spannableBuilder.length,
      Spannable.SPAN_EXCLUSIVE_INCLUSIVE
    )
    return spannableBuilder
  }
}
