/*
 * Shows a two-column grid of Item entries backed by a PermissionListViewModel shared with the host
 * activity. The view model's liveData drives updateItems, which attaches the lazily built delegate
 * adapter on the first delivery and then replaces its whole list each time. A click on a cell goes
 * through ItemClickListener to the view model, which gets both the item and the adapter with its
 * position so it can toggle that cell. The torch controller is set up with the torch marked off in
 * initData, and it is turned off again when the fragment stops or its view is destroyed.
 */
package app.gallery.grid

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.MessageAdapter
import app.binding4.ArticleCardBinding
import app.codec2.decryptString
import app.function.resolver.DelegateAdapter
import app.reflect.util.DebugLog
import app.shop.model.Item
import app.shop.model.ItemList
import app.torch.TorchController
import app.ui.base.BaseAdapter
import app.ui.base2.BaseBindingFragment
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class GridFragment2 : BaseBindingFragment<ArticleCardBinding, PermissionListViewModel>() {

    companion object {
        @JvmField
        val TAG: String = decryptString(byteArrayOf(), 244)
    }


    // Items are rendered by a MessageAdapter registered on the delegate adapter
    private val Adapter: DelegateAdapter by lazy {
        // The delegate@ label lets the click listener receive this DelegateAdapter rather than the
        // MessageAdapter of the inner apply block.
        DelegateAdapter().apply delegate@{
            register(
                Item::class.java, MessageAdapter().apply {
                    itemClickListener = (
                        ItemClickListener(
                            fragment = this@GridFragment2,
                            adapter = this@delegate
                        )
                    )
                }
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.ka1


    override fun createViewModel(): PermissionListViewModel {
        // Scoping the provider to the activity lets the view model outlive this fragment's view
        // and be shared by anything else in the activity that asks for the same class.
        return ViewModelProvider(requireActivity(), ViewModelFactory())[PermissionListViewModel::class.java]
    }

    override fun initViews() {
        DebugLog.logError(StringDecoder.decode(byteArrayOf(), 208), StringDecoder.decode(byteArrayOf(), 14) + this)
    }

    override fun initData() {
        DebugLog.logError(decryptString(byteArrayOf(), 203), StringDecoder.decode(byteArrayOf(), 57) + this)
        TorchController.apply {
            initCameraManager()
            torchOn = false
        }

        binding.header.appBar.setBackgroundColor(Color.parseColor(decryptString(byteArrayOf(), 46)))
        binding.header.toolbar.apply {
            title = decryptString(byteArrayOf(), 152)
            setNavigationOnClickListener { onBackClicked(it) }
            navigationIcon = null
        }

        // No adapter is attached here; updateItems attaches one when the first data arrives.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)

    }

    private fun onBackClicked(v: View) {
        activity?.onBackPressed()
    }

    override fun initListeners() {
    }


    private fun updateItems(items: ItemList) {
        // The adapter is attached only once, and later updates reuse it.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = Adapter
        }
        val list = mutableListOf<Item>()
        // A null list from the model leaves an empty grid; the entries are copied into a fresh
        // list owned by the adapter.
        items.items?.let { list.addAll(it) }
        Adapter.apply {
            this.items = list
            notifyDataSetChanged()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        DebugLog.logError(decryptString(byteArrayOf(), 102), StringDecoder.decode(byteArrayOf(), 162) + this)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // updateItems never touches a dead binding.
        viewModel.liveData.observe(viewLifecycleOwner) { items -> updateItems(items!!) }
    }


    class ItemClickListener(
        private val fragment: GridFragment2,
        private val adapter: DelegateAdapter
    ) : BaseAdapter.OnItemClickListener<Item> {
        override fun onItemClick(
            view: View,
            position: Int,
            item: Item,
        ) {
            // The view model handles the click first, then toggles the item through the adapter at
            // the clicked position.
            fragment.viewModel.onItemClick(
                fragment.requireContext(),
                item
            )

            fragment.viewModel.toggleItem(
                adapter, position, item
            )

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        TorchController.turnOff()
        Adapter.apply {
            notifyDataSetChanged()
        }
    }


    override fun onResume() {
        super.onResume()

    }

    override fun onStop() {
        super.onStop()
        TorchController.turnOff()
        Adapter.apply {
            notifyDataSetChanged()
        }
    }


}
