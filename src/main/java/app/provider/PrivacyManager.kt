/*
 * Wraps a SettingsProvider and a StringListener that are resolved lazily through
 * ClassLoaderHelper. The three check methods share one pattern: when a version number reads -1,
 * they log a warning and store the matching name, text or URL through putValue with the app
 * context. The two getters read the user name and locale from the provider's settings for that
 * same context.
 */
package app.provider

import androidx.appcompat.app.AppCompatActivity
import com.tk.pws.StringCipher
import app.binding.core.contract.listener.StringListener
import app.binding.core.feature.listener.BooleanListener
import app.binding.feature.settings.SettingsProvider
import app.context2.AppLogger
import app.context2.FragmentUtils

/**
 * 应用隐私管理器
 * 封装设置提供者上的版本检查、界面绑定及设置值读取
 */
object PrivacyManager {

    /**
     * 延迟获取设置提供者和字符串监听器
     */
    private val helperLazy = lazy<SettingsProvider?> {
        // Resolved once on first access; later reads reuse that result, even a null one.
        ClassLoaderHelper.getOrCreate(SettingsProvider::class.java)
    }

    private val settingsLazy = lazy<StringListener?> {
        ClassLoaderHelper.getOrCreate(StringListener::class.java)
    }

    /**
     * 获取字符串监听器
     * @return 字符串监听器，可能为null
     */
    fun getSettings(): StringListener? {
        return settingsLazy.value
    }

    /**
     * 获取设置提供者
     * @return 设置提供者，可能为null
     */
    fun getHelper(): SettingsProvider? {
        return helperLazy.value
    }

    /**
     * 获取布尔监听器并传入false
     */
    fun disableTracking() {
        // Unlike the settings and helper, this listener is looked up again on every call rather
        // than cached.
        val listener: BooleanListener? = ClassLoaderHelper.getOrCreate(BooleanListener::class.java)
        listener?.onChanged(false)
    }

    /**
     * 将标签值传给字符串监听器
     * @param tagValue 需要设置的标签值
     */
    fun setTag(tagValue: String) {
        getSettings()?.onValue(tagValue)
    }

    /**
     * 检查版本号
     * 未设置(-1)时记录日志，并以版本名写入值
     */
    fun checkVersion() {
        // A missing helper also yields -1, so the warning is still logged with an empty value
        // while the putValue call is skipped.
        val versionCode = getHelper()?.versionCode ?: -1
        if (versionCode != -1) return

        // Every getHelper() call returns the same cached lazy value, so these repeated calls all
        // see one provider.
        val fallbackVersion = getHelper()?.versionName ?: ""
        AppLogger.logWarning(StringCipher.decryptString(byteArrayOf(), 77) + fallbackVersion)
        getHelper()?.putValue(FragmentUtils.getAppContext(), fallbackVersion)
    }

    /**
     * 绑定AppCompatActivity到设置提供者
     */
    fun bindActivity(activity: AppCompatActivity) {
        getHelper()?.attachActivity(activity)
    }

    /**
     * 检查协议版本
     * 未设置(-1)时记录日志，并以协议文本写入值
     */
    fun checkAgreement() {
        val type = getHelper()?.agreementVersion ?: -1
        // Any stored version other than -1, such as 0 or 3, returns here without logging or
        // writing.
        if (type != -1) return

        val fallbackId = getHelper()?.agreementText ?: ""
        AppLogger.logWarning(StringCipher.decryptString(byteArrayOf(), 208) + fallbackId)
        getHelper()?.putValue(FragmentUtils.getAppContext(), fallbackId)
    }

    /**
     * 检查隐私政策版本
     * 未设置(-1)时记录日志，并以隐私政策地址写入值
     */
    fun checkPrivacyPolicy() {
        val type = getHelper()?.privacyVersion ?: -1
        if (type != -1) return

        val defaultUrl = getHelper()?.privacyUrl ?: ""
        AppLogger.logWarning(StringCipher.decryptString(byteArrayOf(), 86) + defaultUrl)
        getHelper()?.putValue(FragmentUtils.getAppContext(), defaultUrl)
    }

    /**
     * 从应用设置中读取用户名
     * @return 用户名，没有则返回空字符串
     */
    fun getLastValue(): String {
        // Either a null helper or a null settings object leads to an empty string rather than
        // null.
        val userName = getHelper()?.getSettings(FragmentUtils.getAppContext())?.userName
        return userName ?: ""
    }

    /**
     * 从应用设置中读取语言区域
     * @return 语言区域，没有则返回空字符串
     */
    fun getStoredValue(): String {
        val locale = getHelper()?.getSettings(FragmentUtils.getAppContext())?.locale
        return locale ?: ""
    }
}
