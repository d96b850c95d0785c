package app.ui.toast.config

import android.content.Context
import android.widget.FrameLayout

/** The frame ViewUtils puts around a screen's content so that overlays can be laid over it. */
class ContentWrapper(context: Context) : FrameLayout(context)

/** Click listener that drops taps within the interval: [DebounceClickListener]. */
typealias ThrottledClickListener = DebounceClickListener
