/*
 * Shows a pager of zoomable photos loaded from an in-memory cache entry. A seek bar sets the zoom
 * of the current page, and a text control deletes the current photo's file. The page callback
 * keeps currentPosition and the seek bar in step with the page shown. The seek bar and delete
 * handlers both act on currentPosition. Deleting removes the item from both the pager adapter and
 * the shared tracker list, and the view model is shared with the hosting activity.
 */
package app.bigfont.scale

import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R
import com.github.chrisbanes.photoview.PhotoView
import com.tk.pws.StringDecoder
import app.binding.generated2.ToggleViewModel
import app.binding.mapper4.ext.onClick
import app.codec2.decryptString
import app.context2.AppLogger
import app.util.cache.MemoryCache
import app.databinding.layout2.PlayerBaseBinding
import app.model.page.ItemPage
import app.photo.adapter.ZoomPhotoAdapter
import app.ui.base3.BaseFragment
import java.io.File

@Router(path = "/bigFont/scale/pic")
class BigFontScalePicFragment : BaseFragment<PlayerBaseBinding, ToggleViewModel>(R.layout.fn6) {

    val adapter by lazy { ZoomPhotoAdapter() }

    companion object {
        init {
            // 类加载时调用一次解码器
            StringDecoder.decode(byteArrayOf(), 148)
        }
    }

    /**
     * -1 means no page is known yet, and the delete handler does nothing while it holds this
     * value.
     */
    private var currentPosition = -1

    override fun createViewModel(): ToggleViewModel {
        return ViewModelProvider(requireActivity())[ToggleViewModel::class.java]
    }

    override fun onInitView() {

        // ===============  ViewPager2 配置  ===============
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                currentPosition = position
                // Item scale is stored as a fraction and shown as a percentage, so a scale of 1.5
                // sets progress to 150.
                adapter.items[position].let { binding.seekBar.progress = (it.scale * 100).toInt() }
            }
        })

        // ===============  文本点击  ===============
        binding.textView.onClick {
            if (currentPosition != -1) {
                adapter.items[currentPosition].let {
                    // The item leaves the lists only if its file was actually deleted.
                    if (deleteFile(it.path)) {
                        ActivityTracker.removeItem(it)
                        adapter.removeItemAt(currentPosition)
                        adapter.notifyItemChanged(currentPosition)
                        // Clamps the position after the last item is removed. For example,
                        // deleting index 4 of 5 leaves size 4 and moves the position to 3, while
                        // emptying the list leaves -1.
                        if (currentPosition >= adapter.items.size) currentPosition = adapter.items.size - 1
                    }
                }
            }
        }

        // ===============  图片点击  ===============
        binding.imageView.onClick {
            requireActivity().finish()
        }

        // ===============  SeekBar  ===============
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress set from code, such as on page scroll, is ignored so it does not
                // rewrite the stored scale.
                if (!fromUser) return
                val view =
                    binding.viewPager.findViewWithTag<View?>(currentPosition) ?: return
                val photoView: PhotoView = view.findViewById(R.id.mxx)
                // 进度为 0 时按 100 处理
                val newScale = (if (progress == 0) 100 else progress) / 100F
                adapter.items[currentPosition].scale = newScale
                photoView.setScale(newScale, false)
                AppLogger.logWarning(decryptString(byteArrayOf(), 120) + newScale)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

    }

    override val windowOption = true

    /**
     * Returns false when the file is missing or cannot be removed.
     */
    fun deleteFile(path: String): Boolean {
        val file = File(path)
        return file.delete()
    }

    override fun initViews() {
        // The adapter is attached first so that the page index set below refers to loaded items.
        binding.viewPager.adapter = adapter
        // ===============  预览图数据  ===============
        (MemoryCache.getInstance().get(decryptString(byteArrayOf(), 89)) as? ItemPage)?.let {
            val itemPage = it
            adapter.setItems(itemPage.items)
            currentPosition = itemPage.pageIndex
            binding.viewPager.currentItem = itemPage.pageIndex
        }
    }
}
