/*
 * Registers an SDK initializer through the router's service annotation; during attach it adds a
 * new AnalyticsHub to the shared ResourceRegistry.
 */
package app.ad.core.nativeexpress

import android.app.Application
import android.content.Context
import ads.base.ResourceRegistry
import app.init3.SdkInitializer
import com.didi.drouter.annotation.Service

@Service(function = [SdkInitializer::class])
class AdSlot2 : SdkInitializer {

    override fun getPriority(): Int {
        return 0
    }

    override fun onAttach(application: Application, baseContext: Context, isInit: Boolean) {
        // Nothing is registered when isInit is false.
        if (!isInit) return

        ResourceRegistry.getInstanceLazy().register(AnalyticsHub())
    }

    override fun onAppCreate(application: Application, isInit: Boolean) {

    }
}
