/*
 * Hosts a web view whose title, progress bar, retry view and back and close buttons are driven by
 * a BrowserViewModel. A static starter puts a title, URL and mode into an Intent and keeps a
 * completion callback in the companion object. readArguments reads those values back and finishes
 * early when the URL is empty. Otherwise it can reset the widget status, then configures the web
 * view, loads the URL and shows an ad. Observers set up in initListeners copy the view model's
 * title, loading, progress and ready states into the layout, and reapply text zoom when font
 * settings change.
 */
package com.pelladex.mrsns

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.fontscale.FontScaleManager
import androidx.lifecycle.ViewModelProvider
import app.codec2.decryptString
import app.core.model.ValueCallback2
import app.core.base.service.log.logError
import app.core.base.service.log.logInfo
import app.parcel.holder.ConfigHolder
import app.fontscale.settings.FontSettingsState
import app.ui.base.binding.BindingActivity
import app.common.util.WindowUtils
import app.ui.databinding2.WebPageBinding2
import app.web.browser.BrowserViewModel
import app.widget.manager.WidgetUpdater
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import com.ixbevia.SimpleAppWidget

/**
 * 网页页面Activity
 * 负责显示网页内容，加载页面，处理页面加载状态
 * 支持页面加载进度显示和加载失败重试
 */
class WebPageActivity : BindingActivity<WebPageBinding2, BrowserViewModel>() {

    companion object {

        // 常量定义
        const val MODE_NONE = 0           // 无动作模式
        /**
         * No branch in readArguments handles MODE_FIRST, so it loads the page exactly as MODE_NONE
         * does.
         */
        const val MODE_FIRST = 1
        /**
         * Only this mode triggers the widget status reset in readArguments before the page loads.
         */
        const val MODE_CLEAR_CACHE = 2

        @JvmField
        val KEY_1 = StringDecoder.decode(byteArrayOf(), 93)
        @JvmField
        val KEY_2 = StringDecoder.decode(byteArrayOf(), 75)
        @JvmField
        val KEY_3 = StringDecoder.decode(byteArrayOf(), 243)
        @JvmField
        val KEY_4 = StringDecoder.decode(byteArrayOf(), 163)
        
        // 结束回调
        private var onFinishCallback: ValueCallback2<Boolean>? = null

        /**
         * 启动网页页面
         * @param context 上下文
         * @param message 页面标题
         * @param url 目标URL
         * @param isFirst 页面模式
         * @param callback 结束回调函数
         */
        fun startActivity(context: Context, message: String, url: String, isFirst: Int,
                          callback: ValueCallback2<Boolean>? = null) {
            val intent = Intent(context, WebPageActivity::class.java)
            // A context that is not an Activity, such as an application context, has no task to
            // join, so it needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 133), message)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 96), url)
            intent.putExtra(decryptString(byteArrayOf(), 218), isFirst)
            // The callback is kept in a companion field, so starting a second page before the
            // first is destroyed replaces it, and only the latest caller is notified.
            onFinishCallback = callback
            context.startActivity(intent)
        }
    }

    // 成员变量
    private var message = ""  // 页面标题
    private var url = ""      // 目标URL
    private var mode = MODE_NONE  // 访问模式

    /**
     * 创建ViewModel实例
     * @return BrowserViewModel实例
     */
    override fun createViewModel(): BrowserViewModel {
        // ViewModelProvider(this) scopes the view model to this activity, so it is kept across
        // configuration changes instead of being recreated.
        return ViewModelProvider(this).get(BrowserViewModel::class.java)
    }

    /**
     * 获取布局ID
     * @return 布局资源ID
     */
    override fun getLayoutId(): Int = R.layout.lyl

    /**
     * 初始化数据
     * 设置窗口样式和点击事件
     */
    override fun initData() {
        // 设置沉浸式状态栏
        WindowUtils.setTransparentSystemBars(window)
        
        // Android M及以上设置浅色状态栏（深色图标）并全屏布局
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light status bar flag gives dark icons on the transparent bar, and
            // LAYOUT_FULLSCREEN lets the content draw underneath the status bar.
            window?.decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

        // 初始隐藏重试按钮
        binding.statusView.container.visibility = View.GONE
        
        // 设置返回按钮点击事件
        binding.primaryImage.setOnClickListener {
            handleBack()
        }

        // 设置关闭按钮点击事件
        binding.secondaryImage.setOnClickListener {
            finish()
        }
        
        // 设置重试按钮点击事件
        binding.statusView.container.setOnClickListener {
            // Retry reloads the view model's current URL when it has one, and falls back to the
            // launch URL otherwise.
            viewModel.loadUrl(binding.webView, viewModel.currentUrl ?: url)
        }
    }

    /**
     * 处理返回按钮事件
     */
    override fun onBackPressed() {
        handleBack()
    }

    /**
     * 页面销毁时调用
     */
    override fun onDestroy() {
        // 从父布局中移除WebView
        val p = binding.webView.parent
        // The web view is detached from its parent before destroy() is called, so it is no longer
        // in the view hierarchy when it is torn down.
        if (p is ViewGroup) {
            p.removeView(binding.webView)
        }
        
        // 销毁WebView
        binding.webView.destroy()
        // The callback runs after super.onDestroy, so the caller is notified only once the
        // activity's own teardown has finished.
        super.onDestroy()
        
        // 执行结束回调
        onFinishCallback?.accept(true)
        // Clearing the field means each start fires its callback at most once.
        onFinishCallback = null
    }

    /**
     * 页面暂停时调用
     */
    override fun onPause() {
        super.onPause()
        // Pausing and resuming the web view together with the activity suspends its work while the
        // page is hidden.
        binding.webView.onPause()
    }

    /**
     * 页面恢复时调用
     */
    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    /**
     * 初始化监听器
     * 设置各种LiveData的观察者
     */
    override fun initListeners() {
        // 观察字体设置变化，更新WebView字体大小
        FontSettingsState.getInstance().resultLiveData.observe(this) { _ ->
            val level = FontScaleManager.getInstance().getFontLevel()
            // The emitted value is ignored; the current level is read from FontScaleManager each
            // time, so the zoom always follows the latest setting.
            viewModel.applyTextZoom(binding.webView, level)
        }
        
        // 观察页面标题变化
        viewModel.title.observe(this) { title ->
            title?.let {
                // A null title is skipped, so the text keeps its previous value, which at first is
                // the title set from the Intent.
                binding.messageText.text = it
            }
        }
        
        // 观察加载状态变化
        viewModel.loading.observe(this) { isLoading ->
            binding.loadingBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        
        // 观察加载进度变化
        viewModel.progress.observe(this) { progress ->
            binding.loadingBar.progress = progress
        }
        
        // 观察页面就绪状态变化
        viewModel.ready.observe(this) { isReady ->
            binding.statusView.container.visibility = if (isReady) View.GONE else View.VISIBLE
        }
    }

    /**
     * 读取Intent参数
     * @param savedInstanceState 保存的实例状态
     */
    override fun readArguments(savedInstanceState: Bundle?) {
        // 从Intent获取参数
        message = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 46)) ?: ""
        url = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 187)) ?: ""
        // A missing extra or a null intent both produce MODE_NONE.
        mode = intent?.getIntExtra(decryptString(byteArrayOf(), 69), MODE_NONE) ?: MODE_NONE
        
        // 记录日志
        logInfo(ConfigHolder, StringDecoder.decode(byteArrayOf(), 233),
            StringDecoder.decode(byteArrayOf(), 161) + message + decryptString(byteArrayOf(), 95) + url +
                StringDecoder.decode(byteArrayOf(), 222) + mode)

        // URL为空时记录错误并关闭页面
        if (url.isEmpty()) {
            // An empty URL, including one whose extra was missing, is logged as an error and
            // closes the page.
            logError(ConfigHolder, StringDecoder.decode(byteArrayOf(), 65), decryptString(byteArrayOf(), 53))
            finish()
            // finish() does not stop this method, so return is needed to skip the web view setup
            // below.
            return
        }
        
        // 设置页面标题
        binding.messageText.text = message
        
        // 根据模式执行相应操作
        when (mode) {
            // Every other mode falls through this when block with no extra action.
            MODE_CLEAR_CACHE -> {
                // 重置小组件内容并刷新
                SimpleAppWidget.setStatus("")
                WidgetUpdater.update()
            }
        }

        // 配置并加载WebView
        viewModel.configureSettings(binding.webView)
        // Settings and web view setup run before loadUrl, so the first load already uses them.
        viewModel.setupWebView(binding.webView)
        viewModel.loadUrl(binding.webView, url)
        viewModel.showAd(this, binding.container)
    }

    /**
     * 处理返回按钮逻辑
     */
    private fun handleBack() {
        // Back first walks the web view's history, and closes the page only when no earlier page
        // is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }
}
