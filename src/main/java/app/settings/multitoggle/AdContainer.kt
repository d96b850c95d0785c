/*
 * Shows a settings screen as a vertical list of option rows, built when the activity is created.
 * buildOptions fills the items list, adding a feedback row and a toggle row only when certain
 * conditions hold, then hands the list to OptionAdapter, whose OptionViewHolder runs each row's
 * Runnable on click. Every bound row reads a boolean from CacheStore to pick its indicator
 * drawable, and toggle rows write the inverse back through updateSetting. Both paths change the
 * shared enabled field only in their main-thread success callbacks. The theme row is not part of
 * the list; it is bound directly to the fragment layout.
 */
package app.settings.multitoggle

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.activity.lifecycle.ActivityTracker
import app.asset.list.fragment.PasswordPromptTask
import app.callback.ThemeType
import app.codec2.decryptString
import app.core.callback.BindingViewHolder
import app.core.callback.InflaterListAdapter
import app.data.source.ConnectionRepository
import app.db.CacheStore
import app.dialog.prompt.DialogLauncher
import app.logging2.AppLogger
import app.monitor.core.AppStarter
import app.monitor.core.EventLogger
import app.navigation.ExternalLinks
import app.navigation2.AnalyticsHub
import app.ui.base6.BaseFragment
import ui.databinding.layout.ChoiceItem
import ui.databinding.layout.FragmentAdContainerBinding

class AdContainer : BaseFragment<FragmentAdContainerBinding>() {

    companion object {
        /**
         * JvmField exposes this to Java callers as a static field instead of through a companion
         * getter.
         */
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 223)
    }

    private val items = ArrayList<OptionItem>()

    /**
     * The last boolean confirmed by CacheStore. It starts true, matching the default that
     * bindItemState reads with, and changes only in the success callbacks of updateSetting and
     * bindItemState.
     */
    private var enabled = true

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentAdContainerBinding {

        // Stores the binding in the base class field as well as returning it, because buildOptions
        // later reads binding.recyclerView and binding.item.
        binding = FragmentAdContainerBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventLogger.instance.setTitle(decryptString(byteArrayOf(), 86))
        activity?.setTitle(decryptString(byteArrayOf(), 252))

        // Runs after the view exists, so requireContext, requireActivity and binding are all
        // usable inside buildOptions.
        buildOptions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sets the ActivityTracker flag back to true each time this fragment's view is torn down.
        ActivityTracker.instance.enabled = true
    }

    private fun closeActivity() {
        activity?.finish()
    }

    /**
     * Called only for TYPE_TOGGLE rows, from OptionViewHolder.bind.
     */
    private fun bindClick(choice: ChoiceItem) {
        choice.toggleButton.setOnClickListener { view -> onToggleClicked(choice, view) }
    }

    private fun onToggleClicked(choice: ChoiceItem, view: View) {
        // Writes the inverse of the cached value. For example, with enabled true it stores false,
        // and enabled stays true until that write succeeds, so the va6 branch below is taken.
        updateSetting(!enabled)
        // The stored value is updated asynchronously, so this still reflects the previous state
        if (enabled) {
            // This matches the bindItemState mapping, where a new value of false shows va6 and
            // true shows lu4.
            choice.toggleIndicator.setBackgroundResource(R.drawable.va6)
        } else {
            choice.toggleIndicator.setBackgroundResource(R.drawable.lu4)
        }
    }

    /**
     * The enabled field is updated only after the write succeeds, and only on the main thread.
     */
    fun updateSetting(value: Boolean) {
        CacheStore.instance.rxFacadeAccess()
            .putBooleanRx(StringDecoder.decode(byteArrayOf(), 53), value)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = {
                AppLogger.infoMessage(StringDecoder.decode(byteArrayOf(), 244) + value)
                enabled = value
            })
    }

    /**
     * Called for every bound row, so each row's indicator follows the same stored boolean, read
     * with a default of true. True shows lu4 and false shows va6, and the result also refreshes
     * enabled.
     */
    fun bindItemState(choice: ChoiceItem) {
        CacheStore.instance.rxFacadeAccess()
            .getBooleanRx(decryptString(byteArrayOf(), 202), true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { value ->
                AppLogger.infoMessage(decryptString(byteArrayOf(), 111) + value)
                enabled = value
                if (value) {
                    choice.toggleIndicator.setBackgroundResource(R.drawable.lu4)
                } else {
                    choice.toggleIndicator.setBackgroundResource(R.drawable.va6)
                }
            })
    }

    private fun buildOptions() {
        // Clearing first keeps a repeat call from appending a second copy of every row.
        items.clear()
        val config = ConnectionRepository.session.analyticsResponse?.data
        // A null anywhere along the config chain counts as disabled, because only an exact true
        // passes.
        val pointEnabled = config?.getThumbnailRef()?.getIsTaPointEnabled() == true

        if (pointEnabled) {
            items.add(
                OptionItem(
                id = 1,
                title = StringDecoder.decode(byteArrayOf(), 241),
                type = OptionItem.TYPE_ACTION,
                action = Runnable {
                    ExternalLinks.openFeedback(requireContext())
                }
            ))
        }

        // Always added, after the optional feedback row; its action is a PasswordPromptTask rather
        // than a lambda.
        val passwordItem = OptionItem(
            id = 0,
            title = decryptString(byteArrayOf(), 184),
            type = OptionItem.TYPE_PROMPT,
            action = PasswordPromptTask(requireActivity())
        )
        passwordItem.subtitle = "${AppStarter.getAppName()}"
        items.add(passwordItem)

        run {
            val starter = AppStarter
            // The toggle row appears only when all of these hold: DialogLauncher.enabled is true,
            // the activity is not resumed, and the ready state has a value that is false. A null
            // value skips the row.
            if (DialogLauncher.enabled) {
                if (!starter.isActivityResumed()) {
                    val authStatus = starter.getReadyState().value
                    if (authStatus != null) {
                        val isAuth = authStatus == true
                        if (!isAuth) {
                            // Its action is empty, so tapping the row itself does nothing; the
                            // toggle button wired in bindClick does the work.
                            items.add(
                                OptionItem(
                                id = 3,
                                title = StringDecoder.decode(byteArrayOf(), 16),
                                type = OptionItem.TYPE_TOGGLE,
                                action = Runnable { }
                            ))
                        }
                    }
                }
            }
        }
        // NotificationHelper is the policy pages' opener app.navigation2.AnalyticsHub; its unnamed pages taken in declared order
        items.add(
            OptionItem(
            id = 1,
            title = decryptString(byteArrayOf(), 52),
            type = OptionItem.TYPE_ACTION,
            action = Runnable {
                // These three consecutive action rows each call a different AnalyticsHub method.
                // They share id 1 with the feedback row, so ids do not identify rows uniquely.
                AnalyticsHub.INSTANCE.showDefault()
                        }
        ))

        items.add(
            OptionItem(
            id = 1,
            title = StringDecoder.decode(byteArrayOf(), 48),
            type = OptionItem.TYPE_ACTION,
            action = Runnable {
                AnalyticsHub.INSTANCE.showAlternate()
                        }
        ))

        items.add(
            OptionItem(
            id = 1,
            title = StringDecoder.decode(byteArrayOf(), 171),
            type = OptionItem.TYPE_ACTION,
            action = Runnable {
                AnalyticsHub.INSTANCE.showPlain()
                        }
        ))

        val activeThemeLabel = currentThemeName()

        // The theme item is built only when currentThemeName returns a non-empty label.
        if (activeThemeLabel.length > 0) {
            val themeItem = OptionItem(
                id = 4,
                title = StringDecoder.decode(byteArrayOf(), 43),
                type = OptionItem.TYPE_PROMPT,
                action = Runnable { }
            )
            themeItem.subtitle = activeThemeLabel
            // Shown by the fragment layout itself, not as a list row
            binding.item = themeItem
        }

        val context = requireContext()
        val adapter = OptionAdapter(context)

        // A new adapter and layout manager are attached each time the list is built.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        adapter.submitList(items)
    }

    fun currentThemeName(): String {
        // Compares the AnalyticsHub id against each ThemeType id in order and returns the label of
        // the first match, or the fallback label when none match.
        val themeId = AnalyticsHub.INSTANCE.notificationId
        return when {
            themeId == ThemeType.PlatformType.id -> decryptString(byteArrayOf(), 194)
            themeId == ThemeType.Classic.id -> StringDecoder.decode(byteArrayOf(), 251)
            themeId == ThemeType.Modern.id -> StringDecoder.decode(byteArrayOf(), 106)
            themeId == ThemeType.Dark.id -> StringDecoder.decode(byteArrayOf(), 82)
            themeId == ThemeType.Light.id -> StringDecoder.decode(byteArrayOf(), 146)
            themeId == ThemeType.Ocean.id -> decryptString(byteArrayOf(), 221)
            themeId == ThemeType.Forest.id -> decryptString(byteArrayOf(), 136)
            themeId == ThemeType.Sunset.id -> StringDecoder.decode(byteArrayOf(), 136)
            themeId == ThemeType.Rose.id -> decryptString(byteArrayOf(), 62)
            themeId == ThemeType.Night.id -> decryptString(byteArrayOf(), 155)
            else -> decryptString(byteArrayOf(), 222)
        }
    }

    inner class OptionAdapter(
        context: Context,
    ) : InflaterListAdapter<OptionItem, BindingViewHolder<OptionItem, ChoiceItem>>(context) {

        /**
         * The row type is reported as the view type, but onCreateViewHolder ignores it and
         * inflates the same ChoiceItem layout for every row.
         */
        override fun getItemViewType(position: Int): Int {
            val item = currentList[position]
            return item.type
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BindingViewHolder<OptionItem, ChoiceItem> {
            val binding = ChoiceItem.inflate(inflater, parent, false)
            return OptionViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder<OptionItem, ChoiceItem>,
            position: Int,
        ) {
            val item = getItem(position)
            // A position with no item is left unbound.
            if (item != null) {
                holder.bind(item, position)
            }
        }
    }

    inner class OptionViewHolder(
        binding: ChoiceItem,
    ) : BindingViewHolder<OptionItem, ChoiceItem>(binding), View.OnClickListener {

        override fun bind(
            item: OptionItem,
            position: Int,
        ) {
            // Tapping the whole row runs the item's action; toggle rows also get a listener on
            // toggleButton below.
            binding.root.setOnClickListener(this)
            binding.item = item
            // Applies the new item to the views immediately instead of waiting for the next frame.
            binding.executePendingBindings()
            bindItemState(binding)
            if (item.type == OptionItem.TYPE_TOGGLE) {
                bindClick(binding)
            }
        }

        override fun onClick(view: View) {
            // Reads the item back from the binding, so a row whose action is null does nothing.
            binding.item?.action?.run()
        }
    }

    /**
     * Only id, title and type are in the primary constructor, so equals, hashCode and copy ignore
     * subtitle and action. A copy resets subtitle to empty and action to null.
     */
    data class OptionItem(
        val id: Int,
        val title: CharSequence,
        val type: Int,
    ) {
        var subtitle: String = ""
        var action: Runnable? = null

        companion object {
            /**
             * These are the codes compared against item.type; TYPE_TOGGLE is what makes
             * OptionViewHolder attach the toggle button listener.
             */
            const val TYPE_ACTION = 1
            const val TYPE_TOGGLE = 3
            const val TYPE_PROMPT = 2
        }

        /**
         * Lets callers set action at construction; every item built in buildOptions uses this
         * constructor.
         */
        constructor(
            id: Int,
            title: CharSequence,
            type: Int,
            action: Runnable,
        ) : this(id, title, type) {
            this.action = action
        }
    }
}
