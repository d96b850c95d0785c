/*
 * Shows a RecyclerView of option rows and runs a row's action when it is tapped. On first resume,
 * it sets a label to a decoded prefix followed by DailyCounter's use count. It then builds five
 * DialogConfig rows whose onConfirm lambdas call DialogFacade operations and gives them to a
 * lazily created InfoItemAdapter. Taps go through onItemClick, which reads the item back as
 * DialogConfig and invokes its onConfirm.
 */
package app.mine.tab

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.module.BaseItemAdapter
import app.binding.core.util.DailyCounter
import app.binding.mapper3.ServiceProviderAlias
import app.codec2.decryptString
import app.device.dashboard.adapter.InfoItemAdapter
import app.dialog.config.DialogConfig
import app.dialog.facade.DialogFacade
import app.ui.base3.BaseFragment
import app.ui.binding.item.RecyclerItemBindingBase
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

@Router(path = "/mine/tab")
class MineTabFragment :
    BaseFragment<RecyclerItemBindingBase, ServiceProviderAlias>(R.layout.fragment_mine_tab) {

    override fun initViews() {
    }

    override fun createViewModel(): ServiceProviderAlias =
        ViewModelProvider(this)[ServiceProviderAlias::class.java]

    /**
     * Created on first access, in onFirstResume, and reused for the rest of the fragment's life.
     */
    val adapter by lazy {
        InfoItemAdapter(R.layout.item_mine_option)
    }

    companion object {
        /**
         * Expects every adapter item to be a DialogConfig; any other type makes the cast throw
         * ClassCastException.
         */
        fun onItemClick(adapter: BaseItemAdapter<*, *>, view: View, position: Int) {
            val item = adapter.data[position] as DialogConfig
            item.onConfirm.invoke()
        }
    }

    override fun onFirstResume() {
        binding.label.text = StringDecoder.decode(byteArrayOf(), 174) + DailyCounter.getUseCount().toString() + ""

        // Badge and buttonText are read from DialogFacade once, here, so they reflect state at
        // first resume.
        val testData = arrayListOf(
            DialogConfig(
                icon = 0,
                text = decryptString(byteArrayOf(), 0x7A),
                badge = DialogFacade.instance.status, showArrow = true, onConfirm = {
                    DialogFacade.instance.refreshDialogs()
                }),
            DialogConfig(
                icon = 0,
                text = decryptString(byteArrayOf(), 0x3E),
                showArrow = true,
                onConfirm = {
                    DialogFacade.instance.dismissAll()
                }),
            DialogConfig(
                icon = 0,
                text = decryptString(byteArrayOf(), 0xC0),
                showArrow = true,
                onConfirm = {
                    DialogFacade.instance.clearDialogs()
                }),
            DialogConfig(
                icon = 0,
                text = StringDecoder.decode(byteArrayOf(), 232),
                showArrow = true,
                onConfirm = {
                    DialogFacade.instance.showDialog(childFragmentManager)
                }),
            DialogConfig(
                icon = 0,
                text = StringDecoder.decode(byteArrayOf(), 158),
                buttonText = DialogFacade.instance.token.toString(),
                onConfirm = {
                    DialogFacade.instance.bindActivity(requireActivity())
                })
        )
        // The run block ends with an assignment, so it returns Unit. Inside apply, adapter
        // therefore resolves to the fragment's lazy property, the same instance just set on the
        // RecyclerView.
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@MineTabFragment.context)
            adapter = this@MineTabFragment.adapter
        }.apply {
            adapter.data = testData
            adapter.setOnItemClickListener { itemAdapter, view, position ->
                onItemClick(itemAdapter, view, position)
            }
        }
    }
}
