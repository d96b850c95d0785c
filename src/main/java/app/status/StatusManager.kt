package app.status

import android.app.Application

/** The app-status service the DI component provides (it exposes no calls yet). */
interface StatusManager {
    val application: Application
}

object StatusFactory {
    @JvmStatic fun create(application: Application): StatusManager = object : StatusManager {
        override val application = application
    }
}
