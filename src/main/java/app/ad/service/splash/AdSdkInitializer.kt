/*
 * Hooks ad setup into app startup as an SdkInitializer: attach logs once and registers a
 * BaseFragment with the shared ResourceRegistry, while app-create does nothing.
 */
package app.ad.service.splash

import android.app.Application
import android.content.Context
import ads.base.ResourceRegistry
import app.ad.service.logging.device.AdLogger
import app.init3.SdkInitializer
import com.didi.drouter.annotation.Service
import com.tk.pws.StringDecoder

@Service(function = [SdkInitializer::class])
class AdSdkInitializer : SdkInitializer {
    
    override fun getPriority(): Int = 0
    
    override fun onAttach(application: Application, baseContext: Context, isMainProcess: Boolean) {
        // Other processes return early, so the registry entry exists only in the main process.
        if (!isMainProcess) return

        AdLogger.log(TAG, StringDecoder.decode(byteArrayOf(), 37))

        ResourceRegistry.getInstance().register(BaseFragment())
    }
    
    override fun onAppCreate(application: Application, isMainProcess: Boolean) {
    }
    
    companion object {
        val TAG: String = StringDecoder.decode(byteArrayOf(), 209)
    }
}
