package app.ui.toast.config

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/** The frame ViewUtils puts around a screen's content so that overlays can be laid over it. */
class ContentWrapper(context: Context) : FrameLayout(context) {
    /** The wrapped screen content. */
    var contentView: View? = null
        private set

    fun setContent(view: View) {
        contentView = view
    }
}

/** Sets the text of the TextView [id] under this view, if there is one. */
fun View.setTextById(id: Int, text: CharSequence) {
    findViewById<TextView>(id)?.text = text
}

/** Click listener that drops taps within the interval: [DebounceClickListener]. */
typealias ThrottledClickListener = DebounceClickListener
