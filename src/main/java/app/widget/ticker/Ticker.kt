package app.widget.ticker

import android.widget.TextView

/** Animates a "working" label: every [setDelay] ms one more dot (up to three) is appended to its text, then it starts over. */
class Ticker {
    private var delay = 1000L
    private var view: TextView? = null
    private var base: CharSequence = ""
    private var dots = 0
    private val tick = object : Runnable {
        override fun run() {
            val v = view ?: return
            dots = (dots + 1) % 4
            v.text = base.toString() + ".".repeat(dots)
            v.postDelayed(this, delay)
        }
    }

    fun setDelay(ms: Long) {
        delay = ms
    }

    fun start(view: TextView) {
        cancel()
        this.view = view
        base = view.text
        dots = 0
        view.postDelayed(tick, delay)
    }

    fun cancel() {
        view?.removeCallbacks(tick)
        view = null
    }
}
