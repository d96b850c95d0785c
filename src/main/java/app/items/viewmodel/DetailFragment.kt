/*
 * Shows the item count from an activity-scoped ActivityTracker and wires an underlined share
 * button that navigates to another route carrying those items. initData sets up the button once,
 * while observeViewModel rewrites the count text each time items changes.
 */
package app.items.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.ginkgo.android.R
import com.ginkgo.android.databinding.FragmentDetailBinding
import com.tk.pws.StringDecoder
import app.codec2.decryptString
import app.config.model.DensityUtils
import app.navigation.ClickThrottle
import app.navigation.RouterNav
import app.ui.base2.BaseBindingFragment

class DetailFragment : BaseBindingFragment<FragmentDetailBinding, ActivityTracker>() {
    override fun createViewModel(): ActivityTracker =
        ViewModelProvider(requireActivity(), AdSlot2())[ActivityTracker::class.java]

    override fun initViews() {
    }

    override fun initData() {
        binding.shareButton.text = decryptString(byteArrayOf(), 89)
        // Assigning flags replaces any paint flags already set, so only the underline flag
        // remains.
        binding.shareButton.paint.flags = android.graphics.Paint.UNDERLINE_TEXT_FLAG
        ClickThrottle.throttleClick(binding.shareButton) {
            RouterNav.navigate(requireContext(), decryptString(byteArrayOf(), 97)) { postcard ->
                // 把当前列表作为参数传给目标页
                val list = viewModel.items.value
                // The list is attached only when it is an ArrayList. Any other List type, or null,
                // navigates without the extra.
                if (list is java.util.ArrayList<*>) {
                    postcard.withParcelableArrayList(
                        StringDecoder.decode(byteArrayOf(), 56),
                        list as java.util.ArrayList<DensityUtils>
                    )
                }
            }
        }
    }

    override fun getStatusLiveData() {

    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.items.observe(viewLifecycleOwner) { items ->
            updateCountText(items)
        }

    }

    private fun updateCountText(items: List<DensityUtils>?) {
        // A null value posted to items is shown as a count of 0.
        val count = items?.size ?: 0

        binding.countText.text =
            "${StringDecoder.decode(byteArrayOf(), 59)}$count${decryptString(byteArrayOf(), 12)}"
    }

    override fun getLayoutId(): Int = R.layout.qbm
}
