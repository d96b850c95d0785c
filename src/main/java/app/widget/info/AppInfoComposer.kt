package app.widget.info

import android.util.Patterns

/** Turns what was typed into the widget's box into the address its web page opens. */
object AppInfoComposer {
    fun composeAppInfo(text: String): String {
        val input = text.trim()
        if (!Patterns.WEB_URL.matcher(input).matches()) return input
        return if (input.contains("://")) input else "https://$input"
    }
}
