package app.settings.impl

import ad.session.AdSessionManager

object ViewUtils {
    /** The ad event bus: ad listeners and request interrupt handlers are added to it. */
    fun getEvents(): AdSessionManager = AdSessionManager.getInstance()
}
