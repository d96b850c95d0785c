package app.keepalive

import android.view.View

/** The overlay views currently shown; an overlay leaves the set when it closes (nothing in the tree adds one yet). */
class OverlayManager private constructor() {
    private val attached = LinkedHashSet<View>()

    @Synchronized
    fun detach(view: View) {
        attached.remove(view)
    }

    companion object {
        @JvmStatic
        val instance: OverlayManager by lazy { OverlayManager() }
    }
}
