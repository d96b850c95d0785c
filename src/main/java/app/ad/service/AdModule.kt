/*
 * Hooks the ad provider into app startup: as an SdkInitializer service with priority 0, onAttach
 * registers a new AdInitializer with ResourceRegistry when init is true; onAppCreate does nothing.
 */
package app.ad.service

import android.app.Application
import android.content.Context
import ads.base.ResourceRegistry
import app.codec2.decryptString
import app.device.AdLogger
import app.init3.SdkInitializer
import app.log3.Logger
import com.didi.drouter.annotation.Service
import com.tk.pws.StringDecoder

@Service(function = [SdkInitializer::class])
class AdModule: SdkInitializer {

    override fun getPriority(): Int = 0

    override fun onAppCreate(application: Application, init: Boolean) {

    }

    override fun onAttach(application: Application, context: Context, init: Boolean) {
        // With init false, no initializer is registered, so the ad provider never becomes
        // available through ResourceRegistry.
        if (!init) return
        Logger.log(AdLogger.instance, StringDecoder.decryptString(byteArrayOf(-52, 18, 32), 107), decryptString(byteArrayOf(62, -18, -25), -104))
        ResourceRegistry.getInstanceLazy().register(AdInitializer())
    }

}
