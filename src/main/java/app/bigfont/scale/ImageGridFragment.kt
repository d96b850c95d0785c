/*
 * Shows a three-column grid of media items that MediaLoader finds. initViews starts a load and
 * attaches the adapter. The loader's callback stores the items in PicListHolder, and the onReady
 * observer then passes each non-empty list to the adapter. A tap posts an ItemPage to the EventBus
 * and then shows a toast.
 */
package app.bigfont.scale

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.util.cache.EventBus
import app.binding.generated2.MediaFolder
import app.binding.generated2.MediaItem
import app.binding.generated2.MediaLoader
import app.binding.generated2.ToggleViewModel
import app.binding.mapper4.toast.ToastHelper
import app.codec2.decryptString
import app.databinding.layout2.RecyclerTextBinding
import app.model.page.ItemPage
import app.photo.adapter.PhotoAdapter
import app.ui.base3.BaseFragment
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class ImageGridFragment : BaseFragment<RecyclerTextBinding, ToggleViewModel>(R.layout.uq2),
    MediaLoader.Callback {

    override fun createViewModel() =
        ViewModelProvider(requireActivity())[ToggleViewModel::class.java]

    private val presenter by lazy { MediaLoader(requireActivity() as AppCompatActivity) }
    private val adapter by lazy { PhotoAdapter() }

    override fun onInitView() {
        // Registers this fragment so that onFoldersLoaded receives the loader's results.
        presenter.callback = this
        // 1. 设置 Item 点击监听器
        adapter.setOnItemClickListener { _, v, position ->
            val bus = EventBus.getInstance()
            val list = adapter.data
            // The whole current adapter list is sent together with the tapped position as
            // pageIndex, so the receiver can index into the same list.
            bus.put(StringDecoder.decode(byteArrayOf(), 52), ItemPage(list, position))
            ToastHelper.showToast(v.context, decryptString(byteArrayOf(), 239))
        }
    }
    override fun onReady() {
        // 订阅数据
        PicListHolder.itemsLiveData.observe(viewLifecycleOwner) {
            // An empty list leaves the adapter's previous items in place and hides the text view
            // instead.
            if (it.isEmpty()) {
                ToastHelper.hide(binding.textView)
            } else {
                adapter.setItems(it)
            }
        }
    }

    // 3. 实现回调，只负责数据
    override fun onFoldersLoaded(items: List<MediaItem>, albums: List<MediaFolder>, totalCount: Int) {
        // Items go to PicListHolder rather than straight to the adapter, so only the onReady
        // observer updates the grid.
        PicListHolder.setItems(items)

    }



    override fun initViews() {
        // 1. 把 Scanner 真正跑起来
        presenter.reload(1)
        // Three spans gives three cells per row.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter

    }

}
