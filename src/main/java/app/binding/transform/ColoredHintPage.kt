/*
 * Shows the RecycledFile entries for one business name in a three-column grid, with a select-all
 * toggle and a count of selected entries. initViews reads busName from the arguments, sets the
 * title, then starts two observers. One observer refills items from EntryViewModel and switches
 * between the empty view and the list. The other copies the shared SelectionManager selection,
 * recounts it and keeps allSelected and the container background in step. The container click
 * changes the same flag from the other side, so both paths share allSelected.
 */
package app.binding.transform

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.transform.provider.SelectionManager
import app.codec2.decryptString
import app.data.repository.adapter.ItemListAdapter
import app.entry.viewmodel.EntryViewModel
import app.function.resolver.DelegateAdapter
import app.navigation.core.facade.launcher.Router2
import app.recycle.data.model.RecycledFile
import app.res.DisplayUtil
import app.res.ResourceUtils
import app.ui.base.BaseAdapter
import app.ui.base2.BaseBindingFragment
import app.ui.binding2.XkkBinding
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import ui.drawable.shape.InsetRectDrawable

class ColoredHintPage : BaseBindingFragment<XkkBinding, EntryViewModel>() {

    /**
     * 全选状态标志
     */
    private var allSelected = false

    /**
     * 适配器
     */
    private val adapter = DelegateAdapter()

    /**
     * 项目列表
     */
    private val items: MutableList<RecycledFile> = mutableListOf()

    /**
     * 已选项目列表
     */
    private val selectedItems = mutableListOf<RecycledFile>()

    /**
     * 业务名称
     */
    private lateinit var busName: String

    companion object {
        /**
         * 创建新实例的方法
         * @param busName 业务名称
         * @return ColoredHintPage实例
         */
        fun newInstance(busName: String): ColoredHintPage {
            // busName goes into the arguments bundle, and initViews reads it back from there
            // before any observer starts.
            val fragment = ColoredHintPage()
            val args = Bundle()
            args.putString(StringDecoder.decode(byteArrayOf(), 112), busName)
            fragment.arguments = args
            return fragment
        }

        private val ARG_KEY = StringDecoder.decode(byteArrayOf(), 34)
    }

    /**
     * 观察ViewModel中的LiveData
     */
    private fun observeViewModel3() {
        // The entries observer is tied to the activity lifecycle, while the selection observer
        // below is tied to the fragment; busName is lateinit and must already be assigned because
        // it is the lookup key.
        viewModel.getEntriesByKey(busName).observe(requireActivity()) { list ->
            items.clear()
            items.addAll(list)
            // An empty list shows only the empty view; any non-empty list reverses all four
            // visibilities.
            if (items.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
                binding.titleText.visibility = View.GONE
                binding.footer.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.emptyView.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
                binding.footer.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE
            }
            // The adapter receives this fragment's own list instance, so later clear/addAll calls
            // change what it holds before the next notify.
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
        SelectionManager.instance.selectedItems.observe(this) { list ->
            selectedItems.clear()
            selectedItems.addAll(list)
            // Only items that are in the selection and whose mimeType equals busName are counted,
            // so a selection made in another list does not raise this count.
            val selected =
                items.count { list.contains(it) && it.mimeType == busName && it.mimeType == busName }
            binding.countText.text = String.format(getString(R.string.bus), selected)
            // Example: with 3 items, reaching 3 selected while allSelected is false sets e9a and
            // the flag; dropping back to 2 while the flag is true sets e7c and clears it; with no
            // items, 0 equals 0 but isNotEmpty blocks the switch.
            if (selected == items.size && !allSelected && items.isNotEmpty()) {
                // 如果选中数量等于总数量，且当前不是全选状态，则更新全选状态
                binding.container.background =
                    ResourceUtils.getDrawable(R.drawable.e9a)
                allSelected = true
            } else if (selected != items.size && allSelected) {
                // 如果选中数量不等于总数量，且当前是全选状态，则更新全选状态
                binding.container.background =
                    ResourceUtils.getDrawable(R.drawable.e7c)
                allSelected = false
            }
            // Redraws every cell after any selection change.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 初始化装饰
     */
    private fun initDecoration() {
        // Spaces grid cells with an 8 dp inset drawable in the horizontal orientation.
        val dividerItemDecoration = DividerItemDecoration(
            requireActivity(),
            DividerItemDecoration.HORIZONTAL
        ).apply {
            setDrawable(InsetRectDrawable(DisplayUtil.dpToPx(8.0f)))
        }
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        // Two listeners are attached: this one toggles the tapped item in SelectionManager, and
        // itemClickListener below opens a route with a bundle holding the item and busName.
        val clickListener = object : ItemListAdapter.OnItemClickListener<RecycledFile> {
            override fun onItemClick(v: View, position: Int, data: RecycledFile) {
                // 处理项目点击事件
                SelectionManager.instance.toggleItem(data)
            }
        }
        val itemAdapter = ItemListAdapter().apply {
            itemClickListener = (object : BaseAdapter.OnItemClickListener<RecycledFile> {
                override fun onItemClick(view: View, position: Int, item: RecycledFile) {
                    // 处理项目点击事件
                    val bundle = Bundle()
                    bundle.putParcelable(StringDecoder.decode(byteArrayOf(), 29), item)
                    bundle.putString(decryptString(byteArrayOf(), 209), busName)
                    Router2.getInstance().build(decryptString(byteArrayOf(), 213)).withBundle(StringDecoder.decode(byteArrayOf(), 14), bundle).navigation()
                }
            })
            listener = clickListener
        }
        adapter.register(RecycledFile::class, itemAdapter)
        val layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.layoutManager = layoutManager
        // The decoration is added before the adapter is attached to the grid.
        initDecoration()
        binding.recyclerView.adapter = adapter
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        initRecyclerView()
        // The flag flips first and the background follows it; updateItems then gets every current
        // item with the inverse of the new flag, after which the selection observer recounts and
        // may set the flag again.
        binding.container.setOnClickListener {
            allSelected = !allSelected
            if (allSelected) {
                binding.container.background =
                    ResourceUtils.getDrawable(R.drawable.e9a)
            } else {
                binding.container.background = ResourceUtils.getDrawable(R.drawable.e7c)
            }
            SelectionManager.instance.updateItems(items, !allSelected)
        }
    }

    /**
     * 初始化视图
     */
    override fun initViews() {
        arguments?.let {
            // When the key is absent busName becomes an empty string; its prefix picks one of two
            // strings, shown in both the title and the hint.
            this.busName = it.getString(StringDecoder.decode(byteArrayOf(), 100), "")
            val text = if (busName.startsWith(decryptString(byteArrayOf(), 72))) {
                getString(R.string.kaj)
            } else {
                getString(R.string.`in`)
            }
            binding.titleText.text = text
            binding.hintText.text = text
        }
        // Observation starts only after busName has been read from the arguments.
        observeViewModel3()
    }

    /**
     * 创建ViewModel
     */
    override fun createViewModel(): EntryViewModel {
        // The ViewModel comes from the activity's store and default factory, so fragments of the
        // same activity share one EntryViewModel instance.
        return createViewModelLazy(
            viewModelClass = EntryViewModel::class,
            storeProducer = { requireActivity().viewModelStore },
            factoryProducer = { requireActivity().defaultViewModelProviderFactory }
        ).value
    }

    /**
     * 获取布局ID
     */
    override fun getLayoutId(): Int {
        return R.layout.xkk
    }

    /**
     * 状态LiveData
     */
    override fun getStatusLiveData() {

    }

}
