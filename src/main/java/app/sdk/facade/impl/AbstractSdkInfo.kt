/*
 * Base AppInfo2 that gives fixed fallback strings from StringConstants for app and device fields,
 * and no-op lifecycle, user and cache hooks. It leaves device IDs, login state, network, locale,
 * user agent, session, SIM state and uid abstract for subclasses. A few values are read live: the
 * package name from AppHolder's application, the device name from Build, and the region from the
 * default Locale.
 */
package app.sdk.facade.impl

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.tk.pws.StringDecoder.decryptString
import app.constants.StringConstants
import app.info.AppInfo2
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder

abstract class AbstractSdkInfo : AppInfo2 {

    override fun getAppId(): String = StringConstants.FallbackStrings.fallbackConstant14

    override fun getAppName(): String = StringConstants.FallbackStrings.fallbackConstant06

    override fun getAppVersion(): String = StringConstants.FallbackStrings.fallbackConstant04

    override fun getAppKey(): String = ""

    override fun getChannel(): String = StringConstants.FallbackStrings.fallbackConstant07

    override fun getPackageName(): String = AppHolder.instance.getApplication().packageName

    override fun getSdkVersion(): String = StringConstants.FallbackStrings.fallbackConstant12

    override fun getSdkChannel(): String = StringConstants.FallbackStrings.fallbackConstant16

    // 渠道已带指定开头时直接返回，否则在前面拼接固定字符串
    override fun getMetaValue(key: String): String {
        // The key argument is ignored, so the result depends only on getSdkChannel(). Returns the
        // channel unchanged when it already starts with the decoded prefix; otherwise puts a
        // second decoded string in front of it.
        if (getSdkChannel().startsWith(StringDecoder.decode(byteArrayOf(), 218))) {
            return getSdkChannel()
        }
        return decryptString("eJwLiHNLdMnNTMsoLlEvAQB7BwZ7", 119) + getSdkChannel()
    }

    /**
     * orEmpty turns a null constant into "", so the non-null String return always holds.
     */
    override fun getToken(): String = StringConstants.FallbackStrings.fallbackConstant08.orEmpty()

    override fun getOsVersion(): String = StringConstants.FallbackStrings.fallbackConstant11.orEmpty()

    override fun getCarrier(): String = StringConstants.FallbackStrings.fallbackConstant02

    override fun getModel(): String = StringConstants.FallbackStrings.fallbackConstant09

    override fun getImei(): String = StringConstants.FallbackStrings.fallbackConstant17

    override fun getSerial(): String = StringConstants.FallbackStrings.fallbackConstant18

    /**
     * A width of 0 is returned instead of measuring the screen.
     */
    override fun getScreenWidth(): Int = 0

    override fun setTheme(theme: Int) = Unit

    override fun onActivityCreated(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onExit() = Unit

    override fun setUserId(userId: String) = Unit

    override fun clearCache() = Unit

    /** The server environment (release or test) the app started with. */
    private var environment = 0

    override fun setEnvironment(environment: Int) {
        this.environment = environment
    }

    /**
     * Always matches getUserAgent(), so it follows whatever the subclass returns.
     */
    override fun getUserAgentSimple(): String = getUserAgent()

    /**
     * Joins manufacturer and model with one space, for example "Maker Model".
     */
    override fun getDeviceName(): String = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL

    /**
     * Returns the default locale's country code, which is an empty string when that locale has no
     * country.
     */
    override fun getRegion(): String = java.util.Locale.getDefault().country

    /**
     * Subclasses must provide initialization plus every device, login, network and session value
     * below.
     */
    abstract override fun init(context: Context)

    abstract override fun getDeviceId(): String

    abstract override fun getOaid(): String

    abstract override fun observeLogin(): MutableLiveData<Boolean>

    abstract override fun getBrand(): String

    abstract override fun getNetworkType(): Int

    abstract override fun getLocale(): String

    abstract override fun getUserAgent(): String

    abstract override fun getSessionId(): String

    abstract override fun getSimState(): String

    abstract override fun getUid(): String
}
