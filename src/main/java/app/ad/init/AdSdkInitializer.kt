/*
 * Registers a new ActionRouter with ResourceRegistry in onAttach, but only in the main process;
 * other processes return before logging or registering. onAppCreate does nothing and getPriority
 * reports 0.
 */
package app.ad.init

import android.app.Application
import app.ad.sdk.common.log.AdLogger
import ads.base.ResourceRegistry
import app.init3.SdkInitializer
import com.didi.drouter.annotation.Service
import com.tk.pws.StringDecoder

/**
 * SDK 初始化器
 * 
 * 负责在应用启动时把 [ActionRouter] 注册到广告资源注册表。
 */
@Service(function = [SdkInitializer::class])
class AdSdkInitializer : SdkInitializer {

    companion object {
        val TAG = AdSdkInitializer::class.java.simpleName
    }

    override fun onAttach(app: Application, ctx: android.content.Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        AdLogger.instance.debug(TAG, StringDecoder.decryptString(byteArrayOf(), 29))

        // Each main-process onAttach call builds and registers a fresh ActionRouter.
        ResourceRegistry.getInstanceLazy().register(ActionRouter())
    }

    override fun onAppCreate(app: Application, debugBuild: Boolean) {
    }

    override fun getPriority(): Int {
        return 0
    }
}
