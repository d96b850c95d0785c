/*
 * An abstract base for feature controllers. Each subclass supplies a DownloadTask through
 * createSpec, and the base class sends display, ad loading and slot lookups to a
 * ConsentDialogPresenter. The entry points showIfAllowed, tryShowDialog and setTagAndCheck all go
 * through checkAndShowDialog. When shouldCheck allows, that method first runs a permission request
 * through verifyAndNotify. It then calls startDialog, which builds an ItemList, initializes the
 * presenter and records the showing. Mutable fields such as timestamp, itemIds, stage and tag are
 * shared across these calls, and fragments are placed into a container view by FragmentNavigator.
 */
package app.reader.ads.slot

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.analytics.events.EventTracker
import app.cache.page.registry.PageManager
import app.codec2.decryptString
import app.config.model.AdLoaderApi
import app.config.model.DownloadTask
import app.config.model.ItemList
import app.config.model.NamedItemList
import app.config.model.SlotSet
import app.core.model.ValueCallback2
import app.helpers.FileUtils
import app.helpers.PackageUtils
import app.monitor.core.AdTask
import app.monitor.core.AppStarter
import app.navigation2.FragmentNavigator
import app.records.list.RecordListFragment
import app.res.ResourceUtils
import app.res.SpanHelper
import app.ui.banner2.AnalyticsHub
import app.ui.banner2.AnimatedFragment
import app.ui.banner2.DetailFragment
import app.ui.base6.AppHolder
import app.ui.sheet.PermissionHelper
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import consent.state.ConsentManager

abstract class BaseDialogController {
    open var resultCallback: ((Boolean) -> Unit)? = null
    open var enabled: Boolean = false
    var timestamp: Long = 0L
    var shown: Boolean = false
    open var itemIds: List<Int> = mutableListOf()

    /**
     * Built by createSpec on first read and then reused, so the createdAt written by recordShown
     * stays on this same object.
     */
    @get:JvmName("spec") val spec: DownloadTask by lazy { createSpec() }
    var mode: AbstractRecyclerFragment = AbstractRecyclerFragment.DEFAULT
    /**
     * Every show, load and slot getter that is not overridden delegates to this one presenter
     * instance.
     */
    private val handler: AdSlot2 = ConsentDialogPresenter()

    open var stage: Int = 0
    var tag: String = StringDecoder.decode(byteArrayOf(), 23)

    /**
     * Sets stage as a side effect before returning the fragment. Its only caller is
     * getDialogFragmentSafe.
     */
    private fun createRecordListFragment(): Fragment {
        // 201 when prioritized ids are available, 202 otherwise
        stage = if (loadItemIds().isNullOrEmpty()) 202 else 201
        return RecordListFragment()
    }

    abstract fun createSpec(): DownloadTask
    open fun loadItemIds(): List<Int>? = PageManager.getInstance().getPrioritizedIds(this)
    /**
     * The non-null assertion throws if loadItemIds returns null. Because startDialog calls this
     * first, a null list stops startDialog before the presenter is initialized.
     */
    open fun refreshItemIds(): List<Int> {
        itemIds = loadItemIds()!!
        return itemIds
    }
    /**
     * The when expression covers both enum branches, so it never returns null despite the nullable
     * return type. LITE gives 6 ids and STANDARD or FULL gives 12, with the spec type always last.
     */
    open fun computeItemIds(): MutableList<Int>? {
        val config = AdConfigs.instanceHolder.getInstance().getMode()

        return when (config) {
            AdConfigs.Mode.LITE -> arrayListOf(17, 20, 18, 28, 29, getSpec().type)
            AdConfigs.Mode.STANDARD, AdConfigs.Mode.FULL ->               arrayListOf(17, 27, 28, 29, 32, 30, 31, 34, 37, 38, 36, getSpec().type)
        }
    }

    /**
     * The installed-package list is read first for every call, but only group types 2 and 4
     * compare names. Any other value returns false.
     */
    open fun isPackageInstalled(groupType: Int): Boolean {
        val flags = PackageUtils.instance.getInstalledPackages(AppHolder.instance.getApplication())

        return when (groupType) {
            2 -> flags.any { it.packageName == StringDecoder.decode(byteArrayOf(), 57) }
            4 -> flags.any { it.packageName == decryptString(byteArrayOf(), 203) }
            else -> false
        }
    }

    open fun showDialog(activity: FragmentActivity, groupView: ViewGroup, type: AdLoaderApi) {
        getDialogFragment(type)?.let { FragmentNavigator.instance.addFragment(activity.supportFragmentManager, it, groupView.id) }
    }
    /**
     * Returns the first registered controller whose key equals id, or null when no key matches.
     */
    open fun findDialogById(id: Int) : BaseDialogController? = AdConfigs.instanceHolder.getInstance().getControllers().entries.find { it.key == id }?.value
    open fun getDialogState(): SlotSet = handler.getSecondarySlot()
    /**
     * Falls back to an empty string when no controller is registered under id.
     */
    open fun getDialogNameById(id: Int): String = AdConfigs.instanceHolder.getInstance().getControllers().entries.find { it.key == id }?.value?.getSpec()?.url ?: ""
    open fun shouldCheck(): Boolean = false
    // True while less than three minutes have passed since the timestamp
    fun isWithinWindow(): Boolean = System.currentTimeMillis() - timestamp < 180_000
    /**
     * Passing the current time starts the window. For example, time t makes isWithinWindow true
     * until t + 179999 ms.
     */
    fun markUpdated(time: Long) { timestamp = time }
    /**
     * Defaults to showInGroup, so a subclass that overrides only showInGroup changes this path as
     * well.
     */
    open fun showInterstitial(activity: FragmentActivity, groupView: ViewGroup, callback: ValueCallback2<Boolean>) = showInGroup(activity, groupView, callback)
    // The feature's first screen in the chain's container: the form that the feature controllers override
    open fun showInGroup(activity: FragmentActivity, group: ViewGroup, callback: ValueCallback2<Boolean>) = handler.showInterstitial(activity, group, callback)
    open fun showAd(activity: FragmentActivity, groupView: ViewGroup, callback: ValueCallback2<Boolean>) = handler.showAd(activity, groupView, callback)
    open fun loadAd(activity: FragmentActivity, groupView: ViewGroup, callback: ValueCallback2<Boolean>) = handler.loadAd(activity, groupView, callback)

    // Opens the feature from a list row (the result pages call it): the check, then the chain
    open fun showIfAllowed(context: Context, callback: ((Boolean) -> Unit)?): Boolean = checkAndShowDialog(context, callback)

    /**
     * The tag is stored before the check runs, so code reached from tryShowDialog sees the new
     * value.
     */
    fun setTagAndCheck(context: Context, tag: String): Boolean {
        this.tag = tag
        return tryShowDialog(context)
    }

    /**
     * result keeps the callback's value only if the callback runs before checkAndShowDialog
     * returns. Otherwise it stays true.
     */
    open fun tryShowDialog(context: Context): Boolean {
        var result = true
        checkAndShowDialog(context) { result = it }
        return result
    }

    /**
     * A context that is not a FragmentActivity gets false at once, with no permission request.
     */
    fun verifyAndNotify(context: Context, shouldRunInterstitial: (Boolean) -> Unit) {
        if (context is FragmentActivity) PermissionHelper.requestPermission(context, getSpec().url) {
                shouldRunInterstitial(it)
            } else shouldRunInterstitial(false)
    }

    /**
     * When shouldCheck is false, which is the default, the dialog starts at once and the callback
     * gets true. Otherwise started is true on return only if the permission callback has already
     * run with true.
     */
    open fun checkAndShowDialog(context: Context, callback: ((Boolean) -> Unit)? = null): Boolean {
        var started = false
        if (shouldCheck()) {
            verifyAndNotify(context) { shouldRun ->
                if (shouldRun) {
                    started = true
                    startDialog(context)
                }
                callback?.invoke(shouldRun)
            }
        } else {
            started = true
            startDialog(context)
            callback?.invoke(true)
        }
        return started
    }

    fun getSpec(): DownloadTask = spec
    open fun getPermissions(): List<String>? = null
    open fun getExtraConfig(): NamedItemList? = null
    open fun isFullScreen(): Boolean = false
    open fun isCancelable(): Boolean = false
    open fun getDefaultTag(): String = decryptString(byteArrayOf(), 60)
    open fun getDialogStore(): SlotSet = handler.getPrimarySlot()
    open fun getPersistedState(): SlotSet? = handler.getTertiarySlot()
    @DrawableRes open fun getIconRes(): Int = R.drawable.cj6
    open fun onShown() {}
    open fun onDismiss(callback: (() -> Unit)? = null) {}
    /**
     * result is always empty when it is checked, so both spans are added and one is picked at
     * random. A size of at most 10 MiB (10485760 bytes) is replaced by a random figure such as
     * 12.7. A file count of 10 or less is replaced by a random value from 10 to 15, so 4 becomes
     * 10–15 while 42 stays 42. The spans are built at 22 over the number text.
     */
    open fun buildDescription(totalBytes: Long, totalFiles: Long): CharSequence {
        val result = mutableListOf<CharSequence>()
        val formattedSize = if (totalBytes <= 10 * 1024 * 1024) {
            "${(10..15).random()}.${(0..9).random()}${decryptString(byteArrayOf(), 11)}"
        } else FileUtils.formatSizeCompact(totalBytes) + FileUtils.getSizeUnit(totalBytes)
        val fileCountRaw = totalFiles.takeIf { it > 10 } ?: (10..15).random().toLong()

        val sizeText = String.format(ResourceUtils.getString2(R.string.jj9), formattedSize)
        val sizeSpan = SpanHelper.sizeSubstrings(sizeText, arrayOf(formattedSize), 22)
        val fileCountText = String.format(ResourceUtils.getString2(R.string.sfc), fileCountRaw.toString())
        val countSpan = SpanHelper.sizeSubstrings(fileCountText, arrayOf(fileCountRaw.toString()), 22)
        if (result.isEmpty()) { result.add(sizeSpan)
            result.add(countSpan)
        }
        return result.shuffled().first()
    }

    private fun getDialogFragment(type: AdLoaderApi): Fragment? = when (type) {
        AdLoaderApi.ANALYTICS -> AnalyticsHub()
        AdLoaderApi.DETAIL -> DetailFragment()
        AdLoaderApi.ANIMATED -> AnimatedFragment()
        else -> null
    }

    /**
     * The type argument is not used. While an activity is resumed this returns null, so
     * showDialogByGroupId adds nothing.
     */
    private fun getDialogFragmentSafe(type: AdLoaderApi): Fragment? {
        val isResumed = AppStarter.instance.isActivityResumed()
        return if (isResumed) null else createRecordListFragment()
    }

    open fun showDialogByGroupId(activity: FragmentActivity, groupView: ViewGroup, type: AdLoaderApi) {
        getDialogFragmentSafe(type)?.let { FragmentNavigator.instance.addFragment(activity.supportFragmentManager, it, groupView.id) }
    }

    /**
     * Refreshing ids first updates itemIds before the presenter receives them, and the showing is
     * recorded only after initialize returns.
     */
    fun startDialog(context: Context) {
        val item = ItemList(getSpec().type, refreshItemIds(), StringDecoder.decode(byteArrayOf(), 22), decryptString(byteArrayOf(), 185), StringDecoder.decode(byteArrayOf(), 216))
        handler.initialize(context, item)
        recordShown()
    }

    /**
     * A non-empty tag goes to AdTask.track; null or empty reports the spec url instead.
     * startDialog passes no argument, so it always takes the url path, and the tag field is not
     * consulted here.
     */
    fun recordShown(tag: String? = null) {
        tag?.takeIf { it.isNotEmpty() }?.let { AdTask.track(it) }
            ?: EventTracker.instance.reportValueEvent22(getSpec().url)
        getSpec().createdAt = System.currentTimeMillis()
        ConsentManager.getInstance().requestConsent(listen = false)
    }
}
