/*
 * Runs the wrapped click action only when enough wall-clock time has passed since the last
 * accepted click.
 */
package app.ui.toast.config

import android.view.View
import java.util.concurrent.TimeUnit

// 防抖点击监听器
class DebounceClickListener(
    private val intervalMillis: Long = 500,
    private val timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    private var action: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val interval = timeUnit.toMillis(intervalMillis)
        // Strictly greater: with 500 ms, clicks at 1000, 1400 and 1600 run, skip, run; a skipped
        // click does not reset the window.
        if (now - lastClickTime > interval) {
            lastClickTime = now
            action(v)
        }
    }
}
