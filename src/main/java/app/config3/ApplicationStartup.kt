/*
 * Startup hook registered as an SdkInitializer that, in the main process only, subscribes the
 * event tracker to shared events and attaches the application manager.
 */
package app.config3

import android.app.Application
import android.content.Context
import app.events.core.EventManager
import app.init3.SdkInitializer
import com.didi.drouter.annotation.Service

@Service(function = [SdkInitializer::class])
class ApplicationStartup : SdkInitializer {

    override fun onAttach(app: Application, owner: Context, isMain: Boolean) {
        // Non-main processes skip both registrations.
        if (!isMain) return
        EventManager.shared.addListener(EventTracker2.instance)
        AppManager.shared.attach(app)
    }

    override fun onAppCreate(app: Application, isMain: Boolean) {}

    override fun getPriority(): Int = 0
}
