/*
 * Builds a diagnostics screen: a RecyclerView of rows, each a nested BaseListItem subclass whose
 * getSummary assembles a text line from app-wide singletons such as AppStarter, ConfigReader,
 * ReportStore and BridgeProxy. buildItems creates the rows once per call, and several summaries
 * block on RxJava Singles with blockingGet, so whatever calls getSummary must tolerate a blocking
 * wait. Some rows override onAttach to look up the hosting activity and show a dialog fragment.
 * The fragment binds LockViewModel to the layout, loads its enabled state in a coroutine, and
 * re-syncs the lock state whenever that state changes.
 */
package app.asset.list.fragment

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ads.manager.RequestManager
import app.page.model.StateGroup
import app.timesync.UsageTimer
import app.monitor.core.AppStarter
import app.config.remote.ConfigReader
import app.asset.list.core.config.UserInfo
import ads.config.remote.AdTaskInfo
import ads.config.remote.PackageList
import app.ui.binding.PickerDialogBinding
import app.asset.list.core.session.SessionInfo
import app.asset.list.core.user.store.UserRepository
import app.data.db.WorkStore
import app.asset.list.service.ServiceLocator
import app.router.core.service.bridge.BridgeProxy
import app.asset.list.service.mode.ModeProvider
import app.base.common.report.keys.ReportKeys
import app.logging2.AppLogger
import app.helpers.MetaDataCache
import app.base.common.util.ext.ui.context.findAppCompatActivity
import app.base.common.util.store.report.ReportStore
import com.tk.pws.StringDecoder.decrypt
import app.constants.StringConstants
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

class DeviceInfoFragment : BaseListFragment() {

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider, so later
     * accesses return the same instance.
     */
    private val viewModel: LockViewModel by lazy {
        ViewModelProvider(this).get(LockViewModel::class.java)
    }
    /**
     * Assigned only in createBinding; reading it earlier, through recyclerView or
     * onActivityCreated, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PickerDialogBinding

    /**
     * Inflates with attachToParent set to false, so the root is not added to container here; the
     * returned binding is handed back to the caller.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = PickerDialogBinding.inflateViewWithGroup(inflater, container, false)
        return binding
    }

    /**
     * The view model is set on the binding before the coroutine starts, so the layout can bind to
     * it at once. loadEnabledState finishes before the observer is registered, so the first
     * syncLockState call sees the loaded value rather than an earlier one.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setViewModel(viewModel)
        viewScope().launch {
            viewModel.loadEnabledState()
            viewModel.enabled.observe(this@DeviceInfoFragment) {
                viewModel.syncLockState()
            }
        }
    }

    override
    /**
     * Read through binding, so it is valid only after createBinding has run.
     */
    val recyclerView: RecyclerView
        get() = binding.recyclerView

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Creates 21 fresh rows on each call; the initial capacity of 16 means the list grows once.
     * The sequence of addItem calls fixes the order in which rows reach addItem.
     */
    override suspend fun buildItems(): ArrayList<ItemSummary> {
        val list: ArrayList<ItemSummary> = ArrayList(16)
        addItem(list, ApiKeyItem())
        addItem(list, LabelItem())
        addItem(list, MemoryItem())
        addItem(list, VersionItem())
        addItem(list, NetworkItem())
        addItem(list, DeviceModelItem())
        addItem(list, DeviceIdItem())
        addItem(list, ModelItem())
        addItem(list, AbiItem())
        addItem(list, ProfileItem())
        addItem(list, SubscriptionItem())
        addItem(list, ListCountItem())
        addItem(list, UserItem())
        addItem(list, PlaceholderItem())
        addItem(list, FooterItem())
        addItem(list, TrackerItem())
        addItem(list, DateItem())
        addItem(list, ConfigItem())
        addItem(list, BroadcastItem())
        addItem(list, VersionNameItem())
        addItem(list, RefreshItem())
        return list
    }

    /**
     * The summary is always the same fallback constant, and it is also written to the debug log
     * with a decoded prefix.
     */
    class ApiKeyItem :
        BaseListItem(decrypt(byteArrayOf(), 37)) {
        override suspend fun getSummary(): CharSequence {
            AppLogger.debugLegacy(
                decrypt(byteArrayOf(), 175),
                StringDecoder.decode(byteArrayOf(), 42) + StringConstants.FallbackStrings.fallbackConstant05
            )
            return StringConstants.FallbackStrings.fallbackConstant05
        }
    }

    class LabelItem : BaseListItem(decrypt(byteArrayOf(), 219)) {
        override suspend fun getSummary(): CharSequence {
            // A missing metadata key yields the default "", so the parentheses then enclose
            // nothing after the channel.
            val scene = MetaDataCache.getMetaData(requireContext(), StringDecoder.decode(byteArrayOf(), 93), "")
            return AppStarter.getChannel() + decrypt(byteArrayOf(), 6) + scene + ")"
        }
    }

    class MemoryItem :
        BaseListItem(StringDecoder.decode(byteArrayOf(), 102)) {
        override suspend fun getSummary(): CharSequence {
            val info = AppStarter.getAppInfoInstance()
            // If the login value is null, Kotlin's toString on a nullable gives the text "null"
            // instead of throwing.
            return decrypt(byteArrayOf(), 24) + info.observeLogin().value.toString() +
                    StringDecoder.decode(byteArrayOf(), 30) + info
                .uid
        }
    }

    class NetworkItem : BaseListItem(decrypt(byteArrayOf(), 106)) {
        override suspend fun getSummary(): CharSequence {
            return AppStarter
                .getNetworkType()
        }
    }

    class DeviceModelItem : BaseListItem(decrypt(byteArrayOf(), 64)) {
        override suspend fun getSummary(): CharSequence {
            return StringDecoder.decode(byteArrayOf(), 165) + AppStarter.getDeviceModel()
        }
    }

    class DeviceIdItem : BaseListItem(decrypt(byteArrayOf(), 6)) {
        override suspend fun getSummary(): CharSequence {
            return AppStarter
                .getDeviceId()
        }
    }

    class ModelItem :
        BaseListItem(decrypt(byteArrayOf(), 152)) {
        override suspend fun getSummary(): CharSequence {
            // Joins the SDK version and SDK int as "version", decoded separator, "int", ")".
            val appStarter: AppStarter = AppStarter
            return appStarter.getSdkVersion().toString() + StringDecoder.decode(byteArrayOf(), 119) +
                    appStarter.getSdkInt() + ")"
        }
    }

    class AbiItem : BaseListItem(decrypt(byteArrayOf(), 73)) {
        override suspend fun getSummary(): CharSequence {
            return AppStarter
                .getOaidValue()
        }
    }

    class ProfileItem :
        BaseListItem(decrypt(byteArrayOf(), 190)) {
        override suspend fun getSummary(): CharSequence {
            // There are three outcomes: no current request, a request with no items, or the item
            // count. For example, 3 items gives the decoded prefix followed by "3]".
            val page: StateGroup? = RequestManager.getInstance().getCurrentRequest()
            if (page == null) {
                return decrypt(byteArrayOf(), 188)
            } else if (page.items.isEmpty()) {
                return decrypt(byteArrayOf(), 132)
            }

            return decrypt(byteArrayOf(), 227) + page.items.size + "]"
        }

    }

    /**
     * Summarises the remote config policy as one long line; tapping the row opens
     * SubscriptionDialogFragment.
     */
    class SubscriptionItem :
        BaseListItem(StringDecoder.decode(byteArrayOf(), 17)) {

        // Labels an interval and marks whether the last report time lies within it.
        private fun formatInterval(interval: Long, label: String): String {
            // getLastReportTime is a Single, and blockingGet stalls the calling thread until it
            // emits. Intervals are compared in seconds. For example, interval 60 with the last
            // report 30,000 ms ago gives 30 < 60, so the state switches to the in-interval text.
            return AppStarter.getLastReportTime().map { lastTime ->
                var state = StringDecoder.decode(byteArrayOf(), 103)
                // Zero or negative intervals, including the -1 sentinel, keep the default state.
                if (interval > 0L) {
                    val now = System.currentTimeMillis()
                    // abs makes a last time ahead of the clock count as well. Integer division
                    // truncates, so 59,999 ms becomes 59 seconds.
                    if (abs(now - lastTime) / 1000L < interval) {
                        state = decrypt(byteArrayOf(), 111)
                    }
                }
                // -1 is the value getSummary passes when the policy or interval is absent, and it
                // is shown as a decoded placeholder instead of a number.
                val intervalText = if (interval != -1L) interval.toString() else decrypt(byteArrayOf(), 239)
                label + StringDecoder.decode(byteArrayOf(), 136) + intervalText +
                        decrypt(byteArrayOf(), 245) + state
            }.blockingGet()
        }

        /**
         * Every part is computed, including three blocking ReportStore reads, even when config is
         * null or disabled, though only the final branch uses them. Null pieces concatenated into
         * strings appear as the text "null".
         */
        override suspend fun getSummary(): CharSequence {
            val config = ConfigReader.getCurrentConfig()
            val policy = config?.policy
            // This is null if policy or defaultRules is null; otherwise the rules are joined with
            // the default ", " separator.
            val defaultRulesText = policy?.defaultRules?.joinToString(transform = { it.toString() })

            val primaryPolicy = config?.policy
            val primaryText = if (primaryPolicy != null) {
                val primaryRulesText = primaryPolicy.primaryRules?.joinToString(transform = { it.toString() })
                // blockingGet waits on the store read; the same pattern repeats for the secondary
                // and tertiary counts.
                val primaryCount = ReportStore.count().getInt(ReportKeys.primaryCountKey()).blockingGet()
                val primaryLimit = primaryPolicy.primaryLimit
                StringDecoder.decode(byteArrayOf(), 134) + primaryPolicy.primaryLabel +
                        StringDecoder.decode(byteArrayOf(), 211) + primaryRulesText +
                        StringDecoder.decode(byteArrayOf(), 195) + primaryCount + "(" +
                        primaryLimit + decrypt(byteArrayOf(), 246)
            } else {
                null
            }

            val typeConfig = config?.typeConfig
            val typesText = if (typeConfig != null) {
                // A missing type entry makes its ?.type null, and it prints as "null" inside the
                // line.
                decrypt(byteArrayOf(), 206) + typeConfig.primaryType?.type +
                        StringDecoder.decode(byteArrayOf(), 72) + typeConfig.secondaryType?.type +
                        decrypt(byteArrayOf(), 202) + typeConfig.tertiaryType?.type +
                        StringDecoder.decode(byteArrayOf(), 6) + typeConfig.extraType?.type
            } else {
                null
            }

            val meta = config?.meta
            val metaText = if (meta != null) decrypt(byteArrayOf(), 52) + meta.value else null

            // Falls back to 0 when config, broadcasts or items is null.
            val broadcastCount = config?.broadcasts?.items?.size ?: 0
            val broadcastText = decrypt(byteArrayOf(), 84) + broadcastCount

            val primaryIntervalText =
                formatInterval(policy?.primaryInterval ?: -1L, StringDecoder.decode(byteArrayOf(), 72))
            val secondaryIntervalText =
                formatInterval(policy?.secondaryInterval ?: -1L, StringDecoder.decode(byteArrayOf(), 106))
            val tertiaryIntervalText =
                formatInterval(policy?.tertiaryInterval ?: -1L, decrypt(byteArrayOf(), 207))

            // Each limit defaults to 50 when config, policy or the field is missing, while the
            // count is still read from the store.
            val secondaryLimit = config?.policy?.secondaryLimit ?: 50
            val secondaryCount = ReportStore.count().getInt(ReportKeys.secondaryCountKey()).blockingGet()
            val secondaryText =
                StringDecoder.decode(byteArrayOf(), 119) + secondaryCount + "(" + secondaryLimit + ")"

            val tertiaryLimit = config?.policy?.tertiaryLimit ?: 50
            val tertiaryCount = ReportStore.count().getInt(ReportKeys.tertiaryCountKey()).blockingGet()
            val tertiaryLabel = config?.policy?.tertiaryLabel
            val tertiaryTitle = config?.policy?.tertiaryTitle
            val tertiaryNote = config?.policy?.tertiaryNote
            val tertiaryDescription = config?.policy?.tertiaryDescription
            val tertiaryRulesText = config?.policy?.tertiaryRules?.joinToString(transform = { it.toString() })
            // Built even when policy is null, in which case the label, rules, title, description
            // and note all show as "null".
            val tertiaryText = decrypt(byteArrayOf(), 219) + tertiaryLabel +
                    decrypt(byteArrayOf(), 255) + tertiaryRulesText +
                    decrypt(byteArrayOf(), 224) + tertiaryCount + "(" + tertiaryLimit +
                    StringDecoder.decode(byteArrayOf(), 151) + tertiaryTitle +
                    StringDecoder.decode(byteArrayOf(), 211) + tertiaryDescription +
                    decrypt(byteArrayOf(), 40) + tertiaryNote

            // Checked in order: a missing config, then a disabled config, and only then the full
            // report.
            return if (config == null) {
                StringDecoder.decode(byteArrayOf(), 166)
            } else if (!config.isEnabled()) {
                StringDecoder.decode(byteArrayOf(), 135)
            } else {
                decrypt(byteArrayOf(), 186) + primaryIntervalText +
                        decrypt(byteArrayOf(), 239) + secondaryIntervalText +
                        StringDecoder.decode(byteArrayOf(), 6) + tertiaryIntervalText +
                        StringDecoder.decode(byteArrayOf(), 38) + defaultRulesText +
                        StringDecoder.decode(byteArrayOf(), 27) + primaryText +
                        decrypt(byteArrayOf(), 212) + broadcastText +
                        StringDecoder.decode(byteArrayOf(), 48) + typesText +
                        StringDecoder.decode(byteArrayOf(), 224) + metaText +
                        decrypt(byteArrayOf(), 141) + secondaryText +
                        StringDecoder.decode(byteArrayOf(), 67) + tertiaryText +
                        StringDecoder.decode(byteArrayOf(), 70)
            }
        }

        /**
         * With no context, or no FragmentActivity found from it, nothing happens. Otherwise the
         * dialog is shown on the activity's support fragment manager with a decoded tag, and only
         * the success callback is supplied, which is empty.
         */
        override fun onAttach(context: Context?, adapterPosition: Int) {

            if (context != null) {
                val context: FragmentActivity? =
                    findAppCompatActivity(context)
                if (context != null) {
                    val observer = SubscriptionDialogFragment.newInstance()
                    val manager = context.getSupportFragmentManager()
                    observer.observe(manager, decrypt(byteArrayOf(), 97)
                    ).subscribeBy(onSuccess = { })
                }
            }
        }
    }

    class ListCountItem :
        BaseListItem(StringDecoder.decode(byteArrayOf(), 58)) {
        override suspend fun getSummary(): CharSequence {
            val page: List<*>? =
                ConfigReader.getCurrentConfig()?.banner
            // A null list and an empty list give the same text; otherwise the banner count appears
            // in brackets.
            if (page == null || page.isEmpty()) {
                return decrypt(byteArrayOf(), 116)
            }
            return decrypt(byteArrayOf(), 50) + page.size + "]"
        }
    }

    class UserItem : BaseListItem(decrypt(byteArrayOf(), 179)) {
        override suspend fun getSummary(): CharSequence {
            val userInfo: UserInfo? = UserRepository.getInstance().getUserInfo()
            // Falls back to a decoded default name when the user info or its name is null.
            val name: String = userInfo?.name ?: decrypt(byteArrayOf(), 197)
            val isLogin: Boolean = AppStarter.isReady()
            val login: Boolean = AppStarter.isLoggedIn()
            // isReady picks the leading label and isLoggedIn is printed as 1 or 0. For example, a
            // user who is ready and logged in with the name A gives label, "[1", separator, "A]".
            return (if (isLogin) StringDecoder.decode(byteArrayOf(), 87) else StringDecoder.decode(byteArrayOf(), 185)) +
                    "[" + (if (login) 1 else 0) + StringDecoder.decode(byteArrayOf(), 3) +
                    name + "]"
        }

        /**
         * Calls super first and then opens UserDialogFragment in the same way as the subscription
         * row.
         */
        override fun onAttach(context: Context?, adapterPosition: Int) {
            super.onAttach(context, adapterPosition)
            if (context != null) {
                val context: FragmentActivity? =
                    findAppCompatActivity(context)
                if (context != null) {
                    val observer = UserDialogFragment.newInstance()
                    val manager = context.getSupportFragmentManager()
                    observer.observe(manager, StringDecoder.decode(byteArrayOf(), 90)
                    ).subscribeBy(onSuccess = { })
                }
            }
        }
    }


    class PlaceholderItem :
        BaseListItem(decrypt(byteArrayOf(), 33)) {
        override suspend fun getSummary(): CharSequence {
            // The cast to ModeProvider? throws ClassCastException if the service exists but is
            // another type. A null provider gives a null mode, which falls to the else branch.
            val provider = ServiceLocator.getService(decrypt(byteArrayOf(), 52)) as ModeProvider?
            val mode: Int? = provider?.getMode()
            // Known modes are -1, 0, 1 and 2; any other value, or null, uses the else text.
            return when (mode) {
                -1 -> StringDecoder.decode(byteArrayOf(), 241)
                0 -> StringDecoder.decode(byteArrayOf(), 199)
                1 -> decrypt(byteArrayOf(), 38)
                2 -> StringDecoder.decode(byteArrayOf(), 204)
                else -> decrypt(byteArrayOf(), 252)
            }.toString()
        }

        override fun onAttach(context: Context?, adapterPosition: Int) {
            super.onAttach(context, adapterPosition)

        }
    }


    class VersionItem :
        BaseListItem(StringDecoder.decode(byteArrayOf(), 135)) {
        override suspend fun getSummary(): CharSequence {
            // Any exception from getPackageInfo returns the fallback text straight from
            // getSummary.
            val packageInfo: PackageInfo = try {
                requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            } catch (e: Exception) {
                return decrypt(byteArrayOf(), 47)
            }
            // Shows versionName, a decoded separator, the integer versionCode and ")"; a null
            // versionName prints as "null".
            return packageInfo.versionName + decrypt(byteArrayOf(), 169) + packageInfo.versionCode + ")"
        }

        /**
         * Opens VersionDialogFragment after super.onAttach, using the same activity lookup as the
         * other dialog rows.
         */
        override fun onAttach(context: Context?, adapterPosition: Int) {
            super.onAttach(context, adapterPosition)
            if (context != null) {
                val context: FragmentActivity? =
                    findAppCompatActivity(context)
                if (context != null) {
                    val observer = VersionDialogFragment.newInstance()
                    val manager = context.getSupportFragmentManager()
                    observer.observe(manager, StringDecoder.decode(byteArrayOf(), 174)
                    ).subscribeBy(onSuccess = { })
                }
            }
        }
    }

    class FooterItem :
        BaseListItem(decrypt(byteArrayOf(), 62)) {

        override suspend fun getSummary(): CharSequence {
            // Wraps the session name in the decoded prefix and a closing bracket.
            return decrypt(byteArrayOf(), 12) + SessionInfo
                .getName() + "]"
        }

        override fun onAttach(context: Context?, adapterPosition: Int) {
            super.onAttach(context, adapterPosition)

        }

    }


    class TrackerItem :
        BaseListItem(StringDecoder.decode(byteArrayOf(), 58)) {


        override suspend fun getSummary(): CharSequence {
            // Prints the raw millisecond count with no unit conversion.
            return StringDecoder.decode(byteArrayOf(), 96) + UsageTimer.getInstance().getUsedMillis() + "]"
        }

        override fun onAttach(context: Context?, adapterPosition: Int) {
            super.onAttach(context, adapterPosition)

        }

    }

    class ConfigItem :
        BaseListItem(StringDecoder.decode(byteArrayOf(), 163)) {
        override suspend fun getSummary(): CharSequence {
            // The first word reflects BridgeProxy.isLoading at the moment the summary is built.
            val state = if (BridgeProxy.isLoading()) decrypt(byteArrayOf(), 85) else StringDecoder.decode(byteArrayOf(), 19)
            val sdkType = ConfigReader.getCurrentConfig()?.adConfig?.sdkType
            // A new PackageList is built here and shown through its toString, so it does not come
            // from the current config.
            val packageList = PackageList()
            return state + StringDecoder.decode(byteArrayOf(), 120) + sdkType +
                    decrypt(byteArrayOf(), 247) + packageList + decrypt(byteArrayOf(), 194)
        }


    }

    class BroadcastItem :
        BaseListItem(StringDecoder.decode(byteArrayOf(), 94)) {

        /**
         * Computed once per row instance and used as the prefix of every store key in loadCount.
         */
        private val cachedName = decrypt(byteArrayOf(), 20)

        /**
         * The key combines cachedName with the task name, and a missing entry yields 0.
         */
        private fun loadCount(adTaskInfo: AdTaskInfo): Single<Long> {
            return ReportStore.count().getLong(ReportStore.buildKey(cachedName, adTaskInfo.name), 0L)
        }

        override suspend fun getSummary(): CharSequence {

            // A missing broadcasts section returns early with its own text, separate from a
            // section that exists but has no content.
            val broadcasts = ConfigReader.getCurrentConfig()?.broadcasts
                ?: return StringDecoder.decode(byteArrayOf(), 71)

            if (!broadcasts.hasContent()) return StringDecoder.decode(byteArrayOf(), 146)

            // Each entry becomes "name:type:status". Two known type values are relabelled and any
            // other type is shown as is. Each entry blocks on its own count read, and a null items
            // list turns result into null and the summary into "[null]".
            val result: String? = broadcasts.items?.map {
                val type = when (it.type) {
                    StringDecoder.decode(byteArrayOf(), 180) -> StringDecoder.decode(byteArrayOf(), 104)
                    decrypt(byteArrayOf(), 132) -> StringDecoder.decode(byteArrayOf(), 96)
                    else -> it.type
                }
                val count = loadCount(it).blockingGet()
                // The threshold is strict: a count of 1000 gets the second label and 1001 gets the
                // first.
                val status = if (count > 1000L) StringDecoder.decode(byteArrayOf(), 84) else StringDecoder.decode(byteArrayOf(), 95)

                "${it.name}:$type:$status"
            }?.joinToString(transform = { it })
            return "[$result]"
        }

    }

    class DateItem :
        BaseListItem(decrypt(byteArrayOf(), 90)) {
        override suspend fun getSummary(): CharSequence {
            // Any exception from the blocking read, the pattern or the formatting leaves the
            // timestamp empty. SimpleDateFormat uses the device's default locale and time zone.
            val timestamp = try {
                val mLastReportTime: Long = AppStarter.getLastReportTime().blockingGet()
                val pattern = StringDecoder.decode(byteArrayOf(), 168)

                SimpleDateFormat(pattern).format(Date(mLastReportTime))
            } catch (e: Exception) {

                ""
            }
            // The DateKeyChecker value comes first, followed by the formatted time in parentheses.
            return DateKeyChecker.getDate()
                .toString() + decrypt(byteArrayOf(), 81) + timestamp + ")"
        }
    }


    class VersionNameItem :
        BaseListItem(decrypt(byteArrayOf(), 186)) {
        override suspend fun getSummary(): CharSequence {
            return BridgeProxy
                .getVersion()
        }
    }


    class RefreshItem :
        BaseListItem(StringDecoder.decode(byteArrayOf(), 34)) {
        override suspend fun getSummary(): CharSequence {
            // A null result from loadLatest prints as "[null]".
            return "[" + WorkStore.loadLatest()?.name + "]"
        }

        /**
         * Opens RefreshDialogFragment on the hosting activity, if one is found, with a decoded
         * tag.
         */
        override fun onAttach(context: Context?, adapterPosition: Int) {
            super.onAttach(context, adapterPosition)
            if (context != null) {
                val context: FragmentActivity? =
                    findAppCompatActivity(context)
                if (context != null) {
                    val observer = RefreshDialogFragment.newInstance()
                    val manager = context.getSupportFragmentManager()
                    observer.observe(manager, decrypt(byteArrayOf(), 150)
                    ).subscribeBy(onSuccess = { })
                }
            }
        }
    }

}
