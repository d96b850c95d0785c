/*
 * Reads and writes font-settings state: remote switches come from ConfigStore, while the chosen
 * level and the first-entry flag are kept in the SafeMmkvStore shared instance. Config-driven
 * methods turn an integer switch into a decision, either returning a Boolean or synchronously
 * invoking one of the caller's callbacks. userSelectedFont is filled from storage once, at
 * construction; the save and set methods write storage only and post nothing to any LiveData here.
 */
package app.binding.dialog

import androidx.lifecycle.MutableLiveData
import app.binding.feature.preference.ConfigStore
import app.prefs2.SafeMmkvStore
import app.viewmodel.ViewModelBase
import app.font.settings.FontLevel

/**
 * 字体设置ViewModel
 * 负责管理字体设置的状态
 */
class FontSettingsViewModel : ViewModelBase() {
    /**
     * 字体设置指南提示可见状态
     */
    val fontGuideVisible = MutableLiveData<Boolean>()

    /**
     * 字体设置新闻可见状态
     */
    val newsVisible = MutableLiveData<Boolean>()

    /**
     * 用户选择的字体等级
     * 存储当前用户选择的字体大小
     */
    var userSelectedFont = MutableLiveData<Int?>(loadUserSelectedFont())

    fun shouldShowFontGuide() : Boolean {
        // true 表示显示配置指南，false 表示不显示
        // 0 关闭、1 仅首次进入时显示、2 一直显示，其他值不显示
        var showfontguide: Boolean = false
        // Default 1: with no remote value the guide follows the first-entry flag, so a fresh
        // install reads first_enter_news as true and shows it.
        val showFontGuide = ConfigStore.getInt("ol_app_font_guide", 1)
        when (showFontGuide) {
            0 -> { // 0 关闭配置弹出指南
                showfontguide = false
            }

            1 -> { // 1 仅首次进入时显示
                // Only reads the flag; nothing in this method clears it, so the guide keeps
                // showing until setFirstEnterNews(false) is called.
                showfontguide =
                    isFirstEnterNews() // true 表示首次进入，显示配置指南
            }

            2 -> { // 2 一直显示
                showfontguide = true
            }
        }
        return showfontguide
    }

    /**
     * 加载用户选择的字体等级
     * 从本地存储获取保存的字体等级配置
     * @return 用户选择的字体等级
     */
    fun loadUserSelectedFont(): Int {
        val loadUserSelectedFontHelper = SafeMmkvStore.AppServices.sharedInstance
        // Returns 1 (standard) when nothing is saved; a saved value comes back as stored, with no
        // check against 0..4.
        return loadUserSelectedFontHelper.getInt(
            "user_select_font",
            FontLevel.StandardFontLevel.level
        )
    }
    
    /**
     * 获取系统字体配置
     * @return 系统字体配置值
     */
    fun getSystemFontConfig(): Int {
        // Default 2, so with no remote value handleSystemFontConfig runs onlyFont.
        return ConfigStore.getInt("ol_system_font_config", 2)
    }
    
    /**
     * 判断是否首次进入新闻页面
     * @return true表示首次进入，false表示非首次进入
     */
    fun isFirstEnterNews(): Boolean {
        val safeMmkvStore = SafeMmkvStore.AppServices.sharedInstance
        return safeMmkvStore.getBoolean("first_enter_news", true)
    }
    
    /**
     * 保存用户选择的字体等级
     * @param level 字体等级
     */
    fun saveUserSelectedFont(level: Int) {
        SafeMmkvStore.AppServices.sharedInstance.putInt("user_select_font", level)
    }
    
    /**
     * 设置首次进入新闻标记
     * @param isFirst 是否首次进入
     */
    fun setFirstEnterNews(isFirst: Boolean) {
        SafeMmkvStore.AppServices.sharedInstance.putBoolean("first_enter_news", isFirst)
    }

    /**
     * 获取字体应用配置
     * 读取 ol_app_font_config 配置
     * @return 字体应用配置值
     */
    fun getAppFontConfig(): Int {
        // Default 2, so with no remote value handleAppFontConfig runs checkPermission.
        return ConfigStore.getInt("ol_app_font_config", 2)
    }
    
    /**
     * 处理字体应用配置逻辑
     * 根据配置值决定是否修改应用字体或弹出权限提示
     * @param modifyApp 修改应用字体的回调
     * @param checkPermission 检查权限的回调
     */
    fun handleAppFontConfig(modifyApp: () -> Unit, checkPermission: () -> Unit) {
        val config = getAppFontConfig()
        when (config) {
            // A value of 0, or any unlisted value such as 3, invokes neither callback; the same
            // holds in handleSystemFontConfig.
            0 -> { }
            1 -> modifyApp()
            2 -> checkPermission()
        }
    }
    
    /**
     * 处理系统字体配置逻辑
     * 根据配置值决定同步动作
     * @param all 对齐所有字体的回调
     * @param onlyFont 只对齐字体的回调
     */
    fun handleSystemFontConfig(all: () -> Unit, onlyFont: () -> Unit) {
        val config = getSystemFontConfig()
        when (config) {
            0 -> { }
            1 -> all()
            2 -> onlyFont()
        }
    }
}
