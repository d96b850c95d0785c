/*
 * Keeps one app-wide AppInfo2 through a shared lazy singleton. impl returns the implementation set
 * most recently, or a DefaultSdkInfo when none has been set.
 */
package app.sdk.facade

import com.tk.pws.StringDecoder.decryptString
import app.info.AppInfo2
import app.sdk.facade.impl.DefaultSdkInfo

class SdkHolder {

    /**
     * DefaultSdkInfo is built only the first time impl is read while no custom implementation is
     * set.
     */
    private val implLazy = lazy { DefaultSdkInfo() }

    private val defaultImpl: AppInfo2
        get() = implLazy.value

    // 外部设置的实现，未设置时使用默认实现
    private var customImpl: AppInfo2? = null

    var impl: AppInfo2
        get() = customImpl ?: defaultImpl
        set(value) {
            // The type is non-null, so once set, impl cannot go back to the default.
            customImpl = value
        }

    companion object {
        private val sharedInstance: SdkHolder by lazy {
            SdkHolder()
        }
        @JvmStatic
        fun getInstance(): SdkHolder = sharedInstance
        @JvmField
        val sdkTag: String = decryptString("eJwL1XEJDikKSEwHAAs0A9s=", 159)
    }
}
