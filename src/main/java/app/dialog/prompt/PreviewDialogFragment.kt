/*
 * Shows a full-screen, undimmed dialog that loads content for one URL through AdManager and
 * reports progress to a callback. A companion factory sets args and the result callback, and it
 * must be used before the dialog is shown. createContentView inflates the binding, and
 * onViewCreated either starts loadContent or dismisses at once. AdManager then calls
 * handleAdLoading with the page and onLoadStateChanged with each state. resultCallback is cleared
 * on DONE, on CANCEL and in onDismiss, so the close is reported to it once: either as the real
 * DONE/CANCEL state or as a DONE built in onDismiss.
 */
package app.dialog.prompt

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.activitytracker.Switchable
import app.ads.manager.AdManager
import app.ads.manager.core.page.host.ViewGroupHost
import app.base.dialog.BaseDialogFragment
import app.base.runtime.RuntimeInfo
import app.codec2.decryptString
import app.core.model.ValueCallback2
import app.navigation2.AppLog2
import app.navigation2.StatusBarUtils
import app.page.controller.Route
import app.page.model.ClickEvent
import app.page.model.PageSession
import app.ui.banner.LottieBannerLayout
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import ui.databinding.layout.PreviewDialogBinding

/**
 * 预览对话框 - 加载指定内容进行预览
 * 支持配置关闭按钮行为、是否显示加载视图
 */
class PreviewDialogFragment : BaseDialogFragment() {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 108)

        /**
         * 便捷工厂方法 - 只回调状态
         */
        @JvmStatic
        fun createWithUrl(url: String, closable: Boolean = true, res: ValueCallback2<ClickEvent>): PreviewDialogFragment {
            // closable feeds both canCache and isCancelable, and fullScreen is false, so the
            // loading view starts hidden. For example, closable=false means the close button does
            // nothing, and a URL that is not ready is preloaded while the dialog dismisses itself.
            return newInstance(DialogArgs(url, closable, closable, false), ResultConsumer(res))
        }

        /**
         * 标准工厂方法
         */
        @JvmStatic
        fun newInstance(args: DialogArgs, resultCallback: ValueCallback2<Route<PageSession>>): PreviewDialogFragment {
            // args and resultCallback are set only here. args is lateinit and is read in
            // createContentView and onViewCreated, so a fragment built without this method would
            // throw there.
            val fragment = PreviewDialogFragment()
            fragment.args = args
            fragment.resultCallback = resultCallback
            return fragment
        }
    }

    /**
     * 对话框参数配置
     */
    data class DialogArgs(
            val sourceUrl: String,
            val canCache: Boolean, // 为 false 时，若无缓存则先预加载并关闭对话框
            val isCancelable: Boolean, // 点击关闭按钮时是否关闭对话框
            val fullScreen: Boolean  // 是否显示加载视图
    ) {
        // 内容是否已加载完成
        var loaded: Boolean = false
        /**
         * title and directUrl are not constructor parameters and must be assigned after
         * construction. handleAdLoading uses them only when both are non-empty.
         */
        var title: String? = null
        var directUrl: String? = null
    }

    /**
     * Nulled once a DONE or CANCEL state is delivered, so onDismiss does not send a second DONE.
     */
    private var resultCallback: ValueCallback2<Route<PageSession>>? = null
    private lateinit var binding: PreviewDialogBinding
    private lateinit var args: DialogArgs

    /**
     * ResultConsumer - 只把结果中的状态转交给回调
     */
    class ResultConsumer(private val callback: ValueCallback2<ClickEvent>) : ValueCallback2<Route<PageSession>> {
        override fun accept(value: Route<PageSession>) {
            callback.accept(value.event)
        }
    }

    /**
     * 关闭按钮点击事件处理
     */
    private fun onCloseClick(view: View) {
        AppLog2.instance.logDebug(StringDecoder.decode(byteArrayOf(), 125), decryptString(byteArrayOf(), 8))
        // This handler is attached only in the LOADED branch, so the button has no listener from
        // this class until content has loaded.
        if (args.isCancelable) {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    /**
     * 设置关闭按钮的点击事件
     */
    private fun setupCloseButton() {
        binding.closeButton.setOnClickListener { view -> onCloseClick(view) }
    }

    /**
     * 加载指定内容到对话框中
     */
    private fun loadContent(url: String) {
        val manager = AdManager.getInstance()
        // The container view becomes the page host. The first lambda receives the page and the
        // second receives every state change.
        manager.createWidgetRoute(
                url,
                ViewGroupHost(binding.container),
                this,
                { page -> handleAdLoading(page) },
                { state -> onLoadStateChanged(state) }
        )
    }

    /**
     * 处理加载状态变化
     */
    private fun onLoadStateChanged(state: Route<PageSession>) {
        AppLog2.instance.logDebug(StringDecoder.decode(byteArrayOf(), 193),
                "${RuntimeInfo.summary()}${decryptString(byteArrayOf(), 37)}$state")

        // Activity 正在结束或已销毁时直接关闭
        val activity = activity
        // A null activity does not stop processing. The state is still passed to the callback
        // below.
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
            dismissAllowingStateLoss()
            return
        }

        // 调用 resultCallback
        resultCallback?.accept(state)

        // 根据状态处理
        when (state.event) {
            ClickEvent.LOADED -> {
                // 隐藏加载视图，标记已加载并启用关闭按钮
                binding.loadingView.visibility = View.GONE
                // Read in onDismiss to choose which message goes with the DONE it sends.
                args.loaded = true
                setupCloseButton()
            }
            ClickEvent.LOADING -> {
                // The activity's setEnabled(false) is called only when it implements Switchable.
                if (activity is Switchable) {
                    activity.setEnabled(false)
                }
            }
            // The state has already been passed to the callback above. Clearing it before the
            // dismiss keeps onDismiss from reporting this close again.
            ClickEvent.DONE, ClickEvent.CANCEL -> {
                // 两种情况都清空 resultCallback 并关闭
                resultCallback = null
                dismissAllowingStateLoss()
            }
            else -> {
                // 其他状态不做处理
            }
        }
    }

    /**
     * 页面就绪时设置来源信息
     */
    private fun handleAdLoading(page: PageSession) {
        page.origin = LottieBannerLayout()

        // 标题和地址都不为空时才保存
        val title = args.title
        val directUrl = args.directUrl
        // Both values are required, so a title without a URL, or the reverse, adds no extra.
        if (!title.isNullOrEmpty() && !directUrl.isNullOrEmpty()) {
            page.putExtra(title, directUrl)
        }
    }

    /**
     * 创建内容视图 - BaseDialogFragment 的抽象方法
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // The binding must exist before onViewCreated, which reaches binding.container through
        // loadContent.
        binding = PreviewDialogBinding.inflate(inflater, container, false)

        // 根据 args.fullScreen 显示或隐藏加载视图
        if (args.fullScreen) {
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.visibility = View.GONE
        }

        return binding
    }

    /**
     * 去掉对话框背景遮罩
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    /**
     * 处理对话框被关闭的事件
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reached when the dialog closes without a DONE or CANCEL state, for example through the
        // close button or an early exit in onViewCreated. The callback then receives a DONE route
        // built from sourceUrl, and its message depends on args.loaded.
        if (resultCallback != null) {
            val message = if (args.loaded) StringDecoder.decode(byteArrayOf(), 253) else decryptString(byteArrayOf(), 206)
            resultCallback!!.accept(
                    Route(
                            PageSession(args.sourceUrl),
                            ClickEvent.DONE,
                            message
                    )
            )
        }
        resultCallback = null
    }

    /**
     * 视图创建完成后的回调
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置沉浸式窗口
        dialog?.window?.let { window ->
            StatusBarUtils.instance.setImmersiveWindow(window)
        }

        val url = args.sourceUrl
        val cacheEnabled = args.canCache
        AppLog2.instance.logDebug(StringDecoder.decode(byteArrayOf(), 247),
                decryptString(byteArrayOf(), 210) + url + decryptString(byteArrayOf(), 228) + cacheEnabled)

        // Example: a non-empty URL with canCache=false that AdManager reports as not ready starts
        // loadTag and sets canLoad false. With canCache=true, loading starts without checking
        // readiness.
        var canLoad = true
        if (url.isEmpty()) {
            AppLog2.instance.logDebug(decryptString(byteArrayOf(), 169), StringDecoder.decode(byteArrayOf(), 167))
            canLoad = false
        } else if (!cacheEnabled) {
            // 没有缓存时先预加载，本次不展示
            if (!AdManager.getInstance().isReady(url)) {
                AppLog2.instance.logDebug(StringDecoder.decode(byteArrayOf(), 232), decryptString(byteArrayOf(), 27))
                AdManager.getInstance().loadTag(url)
                canLoad = false
            }
        }

        if (canLoad) {
            loadContent(url)
        } else {
            // Empty-URL and preload-only cases share this exit: set result code -2 and dismiss,
            // which then leads to onDismiss reporting DONE.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    // BaseDialogFragment 抽象方法实现

    // Gravity.TOP | Gravity.CENTER_HORIZONTAL
    override fun getGravity(): Int = 49

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * 自定义对话框样式
     */
    override fun getTheme(): Int = R.style.jiy

    /**
     * 透明背景
     */
    override fun getBackgroundDrawable(): Drawable {
        // The non-null assertion throws if the drawable lookup returns null.
        return ResourcesCompat.getDrawable(resources, android.R.color.transparent, null)!!
    }
}
