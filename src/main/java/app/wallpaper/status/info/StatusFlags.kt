package app.wallpaper.status.info

import app.analytics.session.AppSession

object StatusFlags {
    /** Whether the user counts as activated. */
    fun isActive(): Boolean = AppSession.isActivated()
}
