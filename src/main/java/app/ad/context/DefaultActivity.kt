package app.ad.context

import android.app.Activity

/** The activity ads fall back to when no screen is in front: the running [ProxyActivity], if any. */
object DefaultActivity {
    val default: Activity? get() = ProxyActivity.getInstance()
}
