/*
 * Hosts a child page from FragmentFactory, shows today's date in a label kept current by a
 * date-change broadcast, and lets the user pick a font level that is applied to the app and, when
 * WRITE_SETTINGS is held, to the system font scale. The main path is: tapping tvScaleFont or
 * confirming the guide dialog opens the selection dialog, and confirming hands two callbacks to
 * the view model. Both lead to applyFontScale, either directly or through checkPermission, the
 * permission dialog, the settings launchers and the newsVisible observer. The view model is
 * activity-scoped, so newsVisible, fontGuideVisible and userSelectedFont are shared with other
 * screens of the activity. initViews registers the receiver and onDestroyView unregisters it.
 */
package app.binding.dialog

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.dialog.part.NewsTabBinding
import app.news.settings.AdjustPromptFragment
import app.news.settings.PermissionFragment
import app.news.settings.ScaleSettingsFragment
import app.font.viewmodel.tracking.NewsEventTracker
import app.font.viewmodel.tracking.WordFlowTracker
import app.binding.selectfont.NewsLogger
import app.binding.selectfont.ViewHelper
import app.font.settings.FontLevel
import app.font.settings.FontScale
import app.font.settings.FontSettingsHelper
import app.context2.FragmentUtils
import app.provider.ClassLoaderHelper
import app.binding.feature.fragment.FragmentFactory
import app.binding.feature.fragment.LifecycleListener
import app.binding.feature.fragment.Category
import app.binding.feature.fragment.ProviderType
import app.binding.core.contract.state.holder.StateHolder
import app.databinding.core.FragmentNavigator
import app.core.ui.base.BaseFragment
import app.core.ui.ext.setClickAction
import app.core.ui.ext.showToast
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R

/**
 * 新闻媒体页，负责字体缩放设置与相关权限引导。
 */
@Router(path = "/news/media/fragment")
class FontSettingsFragment : BaseFragment<NewsTabBinding, FontSettingsViewModel>(R.layout.news_tab) {

    /**
     * 防止从详情页返回时多次触发 [StateHolder] 的恢复.
     */
    var progressUpdated = false

    /**
     * Holds the receiver registered in registerDateReceiver so onDestroyView can unregister it. It
     * stays null when no context was available.
     */
    private var dateReceiver: BroadcastReceiver? = null

    // region ActivityResultContracts

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Returns from the write-settings screen. onStorageResult re-queries the permission
            // instead of trusting the result code.
            onStorageResult(it)
        }

    /**
     * Returns from the overlay-permission screen and is handled by onSettingsResult.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSettingsResult(it)
        }

    // endregion

    // region BaseFragment

    override fun createViewModel(): FontSettingsViewModel =
        ViewModelProvider(requireActivity()).get(FontSettingsViewModel::class.java)

    override fun onReady() {
        // If no FragmentFactory can be obtained, no listener is added and none of the tracking
        // below happens.
        val factory = ClassLoaderHelper.findOrCreate(FragmentFactory::class.java) ?: return
        factory.addListener(object : LifecycleListener {
            override fun onResult(from: String, title: String) {
                super.onResult(from, title)
                NewsLogger.log("onScrollListener --> from:$from , title: $title")
                NewsEventTracker.shared.trackSlideNews(title)
            }

            override fun onMessage(tabName: String) {
                super.onMessage(tabName)
                NewsLogger.log("onNewsClick --> tabName: $tabName")
                NewsEventTracker.shared.trackDetailsTab(tabName)
            }

            override fun onCreate() {
                super.onCreate()
                NewsLogger.log("onCreate --> " + viewModel + ".userSelectProgress")
                // Restores the saved font level into FontSettingsHelper whenever the factory
                // reports a create event.
                FontSettingsHelper.setFontLevel(viewModel.loadUserSelectedFont())
            }

            override fun onForeground() {
                super.onForeground()
                NewsLogger.log("onNewsDetailBack")
                // Suspends until the fragment is at least RESUMED, so the state holder is resumed
                // only once this page is visible again.
                lifecycleScope.launchWhenResumed {
                    NewsLogger.log("onNewsDetailBack -> ... onResumed.")
                    // In this class the flag is only ever set to true, so holder.resume() runs at
                    // most once per fragment instance.
                    if (progressUpdated) return@launchWhenResumed
                    progressUpdated = true
                    val holder = ClassLoaderHelper.findOrCreate(StateHolder::class.java)
                    holder?.resume()
                }
            }

            override fun onEvent(from: String, title: String) {
                super.onEvent(from, title)
                NewsLogger.log("onTabChang --> from:$from , title: $title")
                NewsEventTracker.shared.trackTitleChange(title)
            }
        })
    }

    // endregion

    // region LifeCycle

    override fun initViews() {
        // The receiver is registered before the first label update, so a date change right after
        // creation still refreshes the label.
        registerDateReceiver()
        updateFontLabel()
    }

    override fun onFirstResume() {
        // If the factory is missing or returns no fragment, the frame stays empty.
        addInitialFragment()

        mBinding.tvScaleFont.setClickAction {
            WordFlowTracker.trackWordSet()
            showSelectFontDialog()
        }

        // The guide is checked before setFirstEnterNews(false) below, so the check sees the value
        // stored before this entry.
        if (viewModel.shouldShowFontGuide()) {
            showScaleFontDialog()
        }
        viewModel.setFirstEnterNews(false)

        // Reacts to every emission, whether true or false, and also to a value already held by the
        // activity-scoped LiveData. applyFontScale rechecks newsVisible before touching the system
        // scale.
        viewModel.newsVisible.observe(viewLifecycleOwner) {
            applyFontScale(true)
        }
    }

    override fun onResume() {
        super.onResume()
        NewsEventTracker.shared.trackShowPage()
    }

    override fun onDestroyView() {
        // Uses the fragment's current context. Nulling the field afterwards stops a second
        // onDestroyView from unregistering the same receiver twice, which would throw.
        dateReceiver?.let { context?.unregisterReceiver(it) }
        dateReceiver = null
        super.onDestroyView()
    }

    // endregion

    // region Internal

    /**
     * 更新标签显示文字
     */
    fun updateFontLabel() {
        // Formats the current date for the tab label. The date-change receiver calls this same
        // method.
        mBinding.tabText.text = ViewHelper.formatDate(ViewHelper.currentDate())
    }

    /**
     * 核心字体缩放逻辑
     */
    fun applyFontScale(modifyAll: Boolean) {
        // userSelectedFont must hold a value, or the !! throws here. These two conversions only
        // feed the log line.
        val fontSize = FontScale.Factory.fromLevel(viewModel.userSelectedFont.value!!)
        val newFontLevel = FontLevel.Factory.fromLevel(viewModel.userSelectedFont.value!!)
        NewsLogger.log("scaleFont, modifyAll: $modifyAll, fontSize: $fontSize, level: $newFontLevel")

        // 若需要修改系统字体 scale 并已具备权限
        if (modifyAll && viewModel.newsVisible.value == true) {
            // The system scale is written only when modifyAll is true and newsVisible is true. For
            // example, refusing in the permission dialog calls applyFontScale(false), which sets
            // only the app font level and saves it.
            FontSettingsHelper.setSystemFontScale(requireContext(), FontScale.Factory.fromLevel(viewModel.userSelectedFont.value!!))
        }

        // 设置字体等级
        FontSettingsHelper.setFontLevel(FontLevel.Factory.fromLevel(viewModel.userSelectedFont.value!!))

        // 保存用户选择
        viewModel.saveUserSelectedFont(viewModel.userSelectedFont.value!!)

        // Shown on every call, including each newsVisible emission.
        showToast(getString(R.string.news_modify_complete))
    }

    // endregion

    // region Core Method

    /**
     * 打开字体选择弹窗，并根据选择应用字体大小
     */
    @SuppressLint("CheckResult")
    fun showSelectFontDialog() {
        NewsLogger.log("showSelectFontDialog")
        // The dialog's result is a stream. A value of 1 means confirm, and any other value does
        // nothing.
        val dialog = ScaleSettingsFragment()
        val result = dialog.showForResult(
            childFragmentManager, "select_font"
        )

        result.subscribe { res ->
            if (res == 1) { // 用户点击确认
                // Passes two paths: applyFontScale(false) changes only the app, and
                // checkPermission may lead to the system-scale path. The view model decides which
                // one to call.
                viewModel.handleAppFontConfig(modifyApp = {
                    applyFontScale(false)
                }, checkPermission = ::checkPermission)
            }
        }
    }

    /**
     * 添加初始主 Fragment
     */
    fun addInitialFragment() {
        val fragmentFactory = ClassLoaderHelper.findOrCreate(FragmentFactory::class.java) ?: return
        // Asks for the default category and provider and places the result in frameLayout.
        val fragment = fragmentFactory.createFragment(
            Category.DefaultCategory, ProviderType.DefaultProvider
        )
        NewsLogger.log("initView: fragment -- $fragment")
        fragment?.let { FragmentNavigator.showFragment(childFragmentManager, it, mBinding.frameLayout.id) }
    }

    /**
     * 检查是否已获得系统写权限（WRITE_SETTINGS）
     * - 已获得 → 更新 [FontSettingsViewModel.newsVisible] 触发缩放
     * - 未获得 → 弹出权限引导
     */
    fun checkPermission() {
        // With permission already held, posting true makes the observer from onFirstResume call
        // applyFontScale(true). Without it, the user is guided to grant it first.
        if (FontSettingsHelper.hasWriteSettingsPermission(requireContext())) {
            viewModel.newsVisible.postValue(true)
        } else {
            showPermissionDialog()
        }
    }

    /**
     * 动态注册日期变更广播，日期变化时更新标签文字
     */
    fun registerDateReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_DATE_CHANGED)
        // Without an attached context, no receiver is registered and dateReceiver stays null.
        val ctx = context ?: return
        dateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The action is rechecked because onReceive can be called with any intent.
                if (intent.action == Intent.ACTION_DATE_CHANGED) {
                    // 日期变化后重新更新标签
                    updateFontLabel()
                }
            }
        }
        ctx.registerReceiver(dateReceiver, filter)
    }

    /**
     * 显示系统缩放引导弹窗；用户确认后进入字体选择
     */
    @SuppressLint("CheckResult")
    fun showScaleFontDialog() {
        NewsLogger.log("showScaleFontDialog")
        // Confirming the guide (result 1) chains into the same selection flow as tapping
        // tvScaleFont.
        val dialog = AdjustPromptFragment()
        val result = dialog.showForResult(
            childFragmentManager, "guide_font"
        )
        result.subscribe { res ->
            if (res == 1) {
                showSelectFontDialog()
            }
        }
    }

    /**
     * 显示权限说明弹窗；根据用户选择发起或跳过系统设置页面
     */
    @SuppressLint("CheckResult")
    fun showPermissionDialog() {
        NewsLogger.log("showPermissionDialog")
        // Captured once so the callbacks, which run after the dialog closes, reuse it.
        // requireContext throws if the fragment is detached.
        val context = this.requireContext()
        val dialog = PermissionFragment()
        val result = dialog.showForResult(
            childFragmentManager, "permission_dialog"
        )
        result.subscribe { res ->
            when (res) {
                // 1 means grant, 2 means refuse, and other values are ignored.
                1 -> {
                    // The all path checks overlay permission and then write-settings permission,
                    // each independently. If both are missing, both settings screens are launched
                    // one after the other.
                    viewModel.handleSystemFontConfig(all = {
                        if (!FontSettingsHelper.hasOverlayPermission(context)) {
                            settingsLauncher.launch(
                                FontSettingsHelper.overlayPermissionIntent(context)
                            )
                        } else {
                            // The overlay is already allowed, so the guide flag is posted
                            // directly, just as onSettingsResult does after a grant.
                            viewModel.fontGuideVisible.postValue(true)
                        }
                        if (!FontSettingsHelper.hasWriteSettingsPermission(context)) {
                            permissionLauncher.launch(
                                FontSettingsHelper.writeSettingsIntent(context)
                            )
                        } else {
                            // Posting true leads, through the observer, to applyFontScale(true),
                            // which applies the system scale.
                            viewModel.newsVisible.postValue(true)
                        }
                    }, onlyFont = {
                        if (!FontSettingsHelper.hasWriteSettingsPermission(context)) {
                            permissionLauncher.launch(
                                FontSettingsHelper.writeSettingsIntent(context)
                            )
                        } else {
                            viewModel.newsVisible.postValue(true)
                        }
                    })
                }
                // Refusing still applies the selection to the app alone.
                2 -> {
                    // 拒绝授权 → 仍应用字体
                    applyFontScale(false)
                }
            }
        }
    }

    // endregion

    // region ActivityResult Callback

    /**
     * 权限申请回调；授权成功后更新 [FontSettingsViewModel.newsVisible]
     */
    private fun onStorageResult(result: ActivityResult) {
        NewsLogger.log("font intent $result")
        // Uses the application context, so this check works even when the fragment's context is
        // not at hand. It posts and tracks success only if permission is now held.
        if (FontSettingsHelper.hasWriteSettingsPermission(FragmentUtils.appContext)) {
            viewModel.newsVisible.postValue(true)
            WordFlowTracker.trackSysSuccess()
        }
    }

    /**
     * 悬浮窗设置页面返回回调；授权成功后触发字体引导
     */
    private fun onSettingsResult(result: ActivityResult) {
        NewsLogger.log("font intent $result")
        // An overlay grant posts fontGuideVisible for observers of the shared view model. Without
        // a grant, nothing is posted.
        if (FontSettingsHelper.hasOverlayPermission(FragmentUtils.appContext)) {
            viewModel.fontGuideVisible.postValue(true)
        }
    }

    // endregion
}
