/*
 * Shows a dialog that cannot be cancelled, with two vertical lists and two buttons, backed by an
 * AgreementViewModel shared with the host activity. The view model is bound and loaded once the
 * activity exists. The positive button accepts only when selectBox is checked; accepting sets
 * RESULT_OK, writes one current time to two stores, clears BridgeProxy and dismisses. The skip
 * button sets result code -2 and dismisses. Two tappable texts set a logger title and open one of
 * two AnalyticsHub screens. binding is assigned in onCreateBinding, so onActivityCreated and every
 * click handler depend on that having run first.
 */
package app.agreement.span

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.databinding.layout.BaseCardBinding
import ui.databinding.layout.EntryItemBinding
import ui.databinding.layout.ListDetailBinding
import app.navigation2.AnalyticsHub
import app.agreement.main.settings.store.SettingsStore
import app.base.core.lib.dialog.BaseDialogFragment
import app.helpers.ThemeUtils
import app.ui.base6.AppDimens
import app.ui.base6.AppHolder
import app.core.callback.BindingViewHolder
import app.core.callback.MutableListAdapter
import app.codec2.decryptString
import app.monitor.core.EventLogger
import app.monitor.core.SettingsStore as TimeStore
import app.router.core.service.bridge.BridgeProxy
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlin.math.roundToInt

class ChoiceDialogFragment : BaseDialogFragment() {

    /**
     * Scoped to requireActivity(), so this dialog gets the same instance as the host activity and
     * its other fragments. Being lazy, the first access must come after the fragment is attached,
     * which holds when it is first read in onActivityCreated.
     */
    private val viewModel: AgreementViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(AgreementViewModel::class.java)
    }

    private lateinit var binding: ListDetailBinding


    /**
     * Both button listeners are attached as soon as the binding exists; each lambda passes this
     * fragment along with the clicked view.
     */
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ListDetailBinding.inflate(inflater, container, false)
        binding.actionButton.setOnClickListener { onPositiveClicked(this,it) }
        binding.secondaryButton.setOnClickListener{ onSkipClicked(this,it) }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventLogger.logEvent(decryptString(byteArrayOf(), 68), mapOf(Pair(decryptString(byteArrayOf(), 119), decryptString(byteArrayOf(), 180))))
        // The view model is set on the binding before loadAll, so the layout already observes the
        // data that the load produces.
        binding.setItem(viewModel)
        viewModel.loadAll()
        with(binding) {
            subtitleText.setTextColor(ThemeUtils.getAccentColor(AppHolder.getApplication()));
            subtitleText.setOnClickListener { onSettingsClicked(it) }
            labelText.setTextColor(ThemeUtils.getAccentColor(AppHolder.getApplication()));
            labelText.setOnClickListener { onHelpClicked(it) }
        }

        // Keys of the entries listed in the lower list
        val autoScript = arrayOf<String>()
        // Each key is mapped through AgreementEntryProvider.itemForKey, so the list keeps the
        // order of the keys.
        val autoItems: MutableList<AgreementEntry> = autoScript.map { AgreementEntryProvider.itemForKey(it) }.toMutableList()
        // toMutableList gives the adapter a new list rather than MenuItemProvider.items itself.
        val buttonItems: MutableList<StatusInfo> = MenuItemProvider.items.toMutableList()

        with(binding) {
            gridView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Despite its name, gridView uses a vertical linear layout and shows the StatusInfo
            // menu items.
            gridView.adapter = SecondaryAdapter(requireContext(), buttonItems)
            listView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            listView.adapter = PrimaryAdapter(requireContext(), autoItems)
        }

    }

    class SecondaryAdapter(context: Context, items: List<StatusInfo>) : MutableListAdapter<SecondaryViewHolder, StatusInfo>(context, items) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SecondaryViewHolder {
            return SecondaryViewHolder(EntryItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: SecondaryViewHolder, position: Int) {
            // When getItem returns null the holder is left unbound and keeps whatever it showed
            // before being recycled.
            getItem(position)?.let { holder.bind(it, position) }
        }

    }

    class SecondaryViewHolder(binding: EntryItemBinding) : BindingViewHolder<StatusInfo, EntryItemBinding>(binding) {

        override fun bind(item: StatusInfo, pos: Int) {
            binding.setItem(item)
            // executePendingBindings applies the new item at once, so a recycled row does not
            // briefly show the previous item.
            binding.executePendingBindings()
        }

    }

    class PrimaryAdapter(context: Context, items: List<AgreementEntry>) : MutableListAdapter<PrimaryViewHolder, AgreementEntry>(context, items) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrimaryViewHolder {
            return PrimaryViewHolder(BaseCardBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: PrimaryViewHolder, position: Int) {
            getItem(position)?.let { holder.bind(it, position) }
        }

    }

    class PrimaryViewHolder(binding: BaseCardBinding) : BindingViewHolder<AgreementEntry, BaseCardBinding>(binding) {

        override fun bind(item: AgreementEntry, pos: Int) {
            binding.setItem(item)
            binding.executePendingBindings()
        }
    }

    override fun getDialogWidth(): Int {
        // The width is 86% of the screen width, rounded; for example, 1080 px gives 928.8, which
        // rounds to 929.
        return (AppDimens.screenWidth * 0.86F).roundToInt()
    }

    private fun onHelpClicked(view: View) {
        EventLogger.setTitle(decryptString(byteArrayOf(), 61))
        AnalyticsHub.INSTANCE.showDefault()
    }

    private fun onSettingsClicked(view: View) {
        EventLogger.setTitle(StringDecoder.decode(byteArrayOf(), 173))
        AnalyticsHub.INSTANCE.showAlternate()
    }

    private fun onSkipClicked(fragment: ChoiceDialogFragment, view: View) {
        EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), 61), mapOf(Pair(decryptString(byteArrayOf(), 215), decryptString(byteArrayOf(), 108))))
        // -2 differs from both Activity.RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can
        // tell a skip apart from the other outcomes.
        fragment.setResultCode(-2)
        // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
        // where dismiss would throw.
        fragment.dismissAllowingStateLoss()
    }

    private fun onPositiveClicked(fragment: ChoiceDialogFragment, view: View) {
        EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), 0), mapOf(Pair(decryptString(byteArrayOf(), 27), decryptString(byteArrayOf(), 140))))
        fragment.confirmSelection()
    }

    private fun confirmSelection() {
        // The checkbox must be ticked before the selection is accepted
        if (!binding.selectBox.isChecked()) {
            // The short toast is the only response; returning here sets no result and leaves the
            // dialog open.
            Toast.makeText(requireContext(), AppHolder.getText(R.string.c8r), Toast.LENGTH_SHORT).show()
            return
        }

        applySelection()
    }


    private fun applySelection() {
        // The result is set before dismissing, so it is already in place when the dialog closes.
        setResultCode(Activity.RESULT_OK);
        // The clock is read once and the same value goes to both stores, so they never disagree.
        val currentTimeMillis = System.currentTimeMillis()
        SettingsStore.getInstance().setTimestamp(currentTimeMillis)
        TimeStore.INSTANCE.setStoredTime(currentTimeMillis)
        BridgeProxy.clear()
        dismissAllowingStateLoss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelable off, the back key and outside touches do not close the dialog; only the
        // two buttons end it.
        setCancelable(false)
    }

    override fun onDestroyView(){
        super.onDestroyView()
    }

    companion object {

        @JvmStatic
        fun newInstance(): ChoiceDialogFragment {
            // The bundle is empty, but arguments are set anyway so the framework can recreate the
            // fragment through its no-argument constructor.
            val args = Bundle()
            val fragment = ChoiceDialogFragment()
            fragment.setArguments(args)
            return fragment
        }

    }

}
