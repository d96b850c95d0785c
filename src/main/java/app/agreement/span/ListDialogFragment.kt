/*
 * Shows a non-cancelable agreement dialog with two vertical lists and records whether the user
 * accepts or declines. createBinding inflates the layout and wires the accept and decline buttons.
 * onActivityCreated then binds the activity-scoped view model, asks it to load, wires the close
 * and help texts and fills both RecyclerViews. Accepting plays an animation, waits 500 ms, sets
 * RESULT_OK, stores one timestamp in two stores, clears BridgeProxy and dismisses; declining sets
 * result -2 and dismisses at once. The binding field is assigned in createBinding and read by
 * everything after it, so that method must run first.
 */
package app.agreement.span

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.codec2.decryptString
import app.core.callback.BindingViewHolder
import app.core.callback.MutableListAdapter
import app.core.dialog.BaseDialogFragment
import app.data.prefs.UserPreferences
import app.helpers.ThemeUtils
import app.monitor.core.EventLogger
import app.monitor.core.SettingsStore
import app.navigation2.AnalyticsHub
import app.router.core.service.bridge.BridgeProxy
import app.ui.base6.AppDimens
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uikit.image.loader.ImageLoader
import ui.databinding.layout.BaseCardBinding
import ui.databinding.layout.ChoiceViewModel
import ui.databinding.layout.EntryItemBinding
import kotlin.math.roundToInt

class ListDialogFragment : BaseDialogFragment() {

    /**
     * Scoped to the host activity, so fragments of the same activity share one AgreementViewModel;
     * lazy defers the lookup to first use, because requireActivity throws before the fragment is
     * attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(AgreementViewModel::class.java)
    }

    /**
     * Assigned in createBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ChoiceViewModel

    companion object {
        @JvmStatic
        fun newInstance(): ListDialogFragment {
            // The arguments Bundle is empty but non-null, so code reading arguments gets no null.
            val args = Bundle()
            val fragment = ListDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ChoiceViewModel.inflate(inflater, container, false)
        val analytics = EventLogger

        // The accept path only logs here; the result and timestamps are written after the
        // animation delay, in recordAndDismiss.
        binding.positiveButton.setOnClickListener {
            analytics.logEvent(
                StringDecoder.decode(byteArrayOf(), 245),
                mapOf(
                    StringDecoder.decode(byteArrayOf(), 28) to
                        StringDecoder.decode(byteArrayOf(), 124)
                )
            )
            playAnimationThenDismiss()
        }

        binding.negativeButton.setOnClickListener {
            analytics.logEvent(
                decryptString(byteArrayOf(), 3),
                mapOf(
                    decryptString(byteArrayOf(), 1) to
                        StringDecoder.decode(byteArrayOf(), 79)
                )
            )
            // Uses -2, which differs from both Activity.RESULT_OK (-1) and RESULT_CANCELED (0), so
            // the caller can tell an explicit decline apart.
            setResultCode(-2)
            // The state-loss variant still dismisses if the host has already saved its instance
            // state.
            dismissAllowingStateLoss()
        }

        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventLogger.logEvent(
            decryptString(byteArrayOf(), 153),
            mapOf(
                decryptString(byteArrayOf(), 131) to
                    StringDecoder.decode(byteArrayOf(), 232)
            )
        )

        // Gives layout expressions access to the shared view model; loadAll then asks it to fill
        // its data.
        binding.viewModel = viewModel
        viewModel.loadAll()

        // Both texts get the app accent tint; a click sets an event title, then asks AnalyticsHub
        // to open the alternate screen, or the default one for the help text.
        binding.closeText.apply {
            ImageLoader.applyTint(this, ThemeUtils.getAccentColor(AppHolder.application))
            setOnClickListener {
                EventLogger.setTitle(decryptString(byteArrayOf(), 24))
                AnalyticsHub.INSTANCE.showAlternate()
            }
        }

        binding.helpText.apply {
            ImageLoader.applyTint(this, ThemeUtils.getAccentColor(AppHolder.application))
            setOnClickListener {
                EventLogger.setTitle(StringDecoder.decode(byteArrayOf(), 125))
                AnalyticsHub.INSTANCE.showDefault()
            }
        }

        binding.linkText.movementMethod = LinkMovementMethod.getInstance()

        // Each key is turned into an entry through AgreementEntryProvider.itemForKey, and the
        // resulting list backs ItemAdapter below.
        val selectedItems = mutableListOf<AgreementEntry>().apply {
            for (key in arrayOf<String>()) {
                add(AgreementEntryProvider.itemForKey(key))
            }
        }

        val statusInfoList = MenuItemProvider.items

        // toMutableList makes a new list, so the adapter's list is separate from
        // MenuItemProvider.items.
        val entryAdapter = EntryAdapter(requireContext(), statusInfoList.toMutableList())
        binding.entryList.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = entryAdapter
        }

        val itemAdapter = ItemAdapter(requireContext(), selectedItems)
        binding.itemList.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = itemAdapter
        }
    }

    class EntryAdapter(context: Context, data: MutableList<StatusInfo>) :
        MutableListAdapter<EntryViewHolder, StatusInfo>(context, data) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryViewHolder {
            val binding = EntryItemBinding.inflate(inflater, parent, false)
            return EntryViewHolder(binding)
        }

        override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
            // If getItem returns null, bind is skipped and the holder keeps whatever it showed
            // before.
            getItem(position)?.let { holder.bind(it, position) }
        }
    }

    class EntryViewHolder(binding: EntryItemBinding) :
        BindingViewHolder<StatusInfo, EntryItemBinding>(binding) {
        override fun bind(item: StatusInfo, position: Int) {
            binding.item = item
            // Applies the new item immediately instead of on the next frame, so a recycled row
            // does not briefly show its old data.
            binding.executePendingBindings()
        }
    }

    class ItemAdapter(context: Context, data: MutableList<AgreementEntry>) :
        MutableListAdapter<ItemViewHolder, AgreementEntry>(context, data) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = BaseCardBinding.inflate(inflater, parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            getItem(position)?.let { holder.bind(it, position) }
        }
    }

    class ItemViewHolder(binding: BaseCardBinding) :
        BindingViewHolder<AgreementEntry, BaseCardBinding>(binding) {
        override fun bind(item: AgreementEntry, position: Int) {
            binding.item = item
            binding.executePendingBindings()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog; only the two buttons dismiss it.
        setCancelable(false)
    }

    /**
     * The height is derived from the screen width: a width of 1080 px gives 1080 × 0.86 = 928.8,
     * which rounds to 929.
     */
    override fun getDialogHeight(): Int {
        val screenWidth = AppDimens.screenWidth
        return (screenWidth * 0.86f).roundToInt()
    }

    override fun onDestroyView() = super.onDestroyView()

    private fun playAnimationThenDismiss() {
        // Launched on the main dispatcher because it touches views and dismisses the dialog; scope
        // comes from BaseDialogFragment.
        scope.launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            // playAnimation returns without waiting, so this pause lets the animation run before
            // the dialog closes.
            delay(500)
            recordAndDismiss()
        }
    }

    private fun recordAndDismiss() {
        setResultCode(Activity.RESULT_OK)
        // One timestamp is read once and written to both stores, so the two saved agreement times
        // are equal.
        val now = System.currentTimeMillis()
        UserPreferences.getInstance().agreedTime = now
        SettingsStore.INSTANCE.setStoredTime(now)
        BridgeProxy.clear()
        dismissAllowingStateLoss()
    }
}
