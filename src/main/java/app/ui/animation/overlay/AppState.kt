package app.ui.animation.overlay

import app.model.OverlayConfig

/** What the splash screen opens: the overlay session and the name of the app page it leads to. */
object AppState {
    @JvmStatic
    var session: OverlayConfig? = null

    @JvmStatic
    var appName: String? = null
}
