/*
 * Supplies the application's startup delegate, and ends the process during construction if the
 * device brand contains either of two decoded brand strings. DefaultSettings gives AppLauncher its
 * channel, intent handler, config store and navigator. The config store reaches HomeActivity
 * through a lambda.
 */
package com.syvanex.app

import android.app.Application
import android.content.Context
import android.os.Build
import app.binding.generated.ActivityLauncher
import com.tk.pws.StringCipher
import app.info.AppInfo2
import app.activity.lifecycle.AppLauncher
import app.router.core.service.bridge.CacheProvider
import app.router.core.service.bridge.DefaultCacheValueCallable
import app.router.core.service.bridge.Size
import app.intent.dispatch.IntentHandler
import app.sdk.facade.SdkHolder
import app.ui.base6.ActionTarget
import app.ui.base6.BaseApplication
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import com.vbh.g.HomeActivity
import java.util.Locale

class DeviceCheckApplication : BaseApplication() {

    /**
     * BaseApplication calls this to get its delegate, and each call builds a new DefaultSettings
     * bound to this application.
     */
    override fun createDelegate(): ActionTarget {
        return DefaultSettings(this)
    }

    // 默认的设置方案
    class DefaultSettings(application: Application) : AppLauncher(application) {
        // 渠道
        override fun getChannel(): String? =
            StringCipher.decryptString(byteArrayOf(), 45)
        override fun getRouteInfo(): IntentHandler =
            ActivityLauncher()
        /**
         * The third argument is a lambda, so getMainClass runs only when the cache provider
         * invokes it, not when the provider is built.
         */
        override fun getConfigStore(): CacheProvider =
            CacheProvider(
                false,
                Size(R.drawable.jsx, R.drawable.pf2),
                { getMainClass() },
                null,
                false,
                false, DefaultCacheValueCallable(defaultKey)
            )
        override fun getNavigator(): AppInfo2 =
            SdkHolder.getInstance().impl

        public override fun attachBaseContext(base: Context?) {
            super.attachBaseContext(base)
        }

        override fun initProcess(packageName: String, isMain: Boolean) {
            super.initProcess(packageName, isMain)
        }

        public override fun checkPrivacyAndStart() {
            super.checkPrivacyAndStart()
        }

        // get main class
        private fun getMainClass(): Class<*> {
            return HomeActivity::class.java
        }
    }

    companion object {
        @JvmField
        val logTag: String = StringDecoder.decode(byteArrayOf(), 23)
    }

    /**
     * Runs while the application object is being constructed, before attachBaseContext or
     * createDelegate can be reached. The brand is lowercased with Locale.US so the substring test
     * does not depend on the device locale.
     */
    init {
        val phoneBrand = Build.BRAND
        val deviceBrand = phoneBrand.lowercase(Locale.US)
        val restricted_device_brand1 = StringDecoder.decode(byteArrayOf(), 143)
        val restricted_device_brand2 = StringDecoder.decode(byteArrayOf(), 206)
        if (deviceBrand.contains(restricted_device_brand1) || deviceBrand.contains(restricted_device_brand2)) {
            val error_info = StringDecoder.decode(byteArrayOf(), 49)
            // Ends the process with status 0 before any further startup work runs.
            System.exit(0)
            throw RuntimeException(error_info)
        }
    }
}
