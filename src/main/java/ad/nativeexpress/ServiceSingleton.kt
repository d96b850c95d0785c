package ad.nativeexpress

import ad.session.SessionController
import app.ads.core.DelayedRunner

/** The GDT SDK's gate: its ad loads wait until the SDK has started; its switch is the app's ad switch. */
object ServiceSingleton : DelayedRunner() {
    fun getAdConfig(): SessionController = SessionController.getInstance()
}
