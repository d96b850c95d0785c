package consent.state

import app.context.AppContext

/** Asks the consent provider to record the consent; [requestConsent]'s flag is the default handed to it. */
class ConsentManager private constructor() {
    fun requestConsent(listen: Boolean = true): Boolean =
        ConsentProvider.createProvider().getChecker().isGrantedWithDefault(AppContext.appContext, listen)

    companion object {
        private val shared by lazy { ConsentManager() }

        @JvmStatic
        fun getInstance(): ConsentManager = shared
    }
}
