package app.ads.sdk.splash.policy

import ad.session.SessionController
import app.ad.service.splash.policy.DefaultSplashPolicy

/** The Pangle SDK's switches as its bridge reads them: the app's ad switch, and the gate its adapters wait on. */
object SdkPolicy {
    fun getPolicy(): SessionController = SessionController.getInstance()

    fun setReady(ready: Boolean) = DefaultSplashPolicy.INSTANCE.setReady(ready)
}
