package app.navigation2

import app.navigation.ExternalLinks
import app.ui.base6.AppHolder

/** Opens the policy pages that the agreement texts link to. */
object NotificationHelper {
    /** The privacy policy. */
    fun showDefault() {
        ExternalLinks.openPrivacyPolicy(AppHolder.getApplication())
    }

    /** The user agreement: the tree holds no link of its own for it, so it opens the policy page too. */
    fun showAlternate() {
        ExternalLinks.openPrivacyPolicy(AppHolder.getApplication())
    }
}
