/*
 * Shows the current entry of the activity-scoped AnimationViewModel as a static page: its subtitle
 * goes into titleView and its summary into subtitleView. Unlike AnimatedFragment, it plays no
 * animation and never resizes anything.
 */
package app.ui.banner2

import androidx.lifecycle.ViewModelProvider
import app.lottie.playback.AnimationViewModel
import app.lottie.playback.ItemAdapter
import app.ui.base2.BaseBindingFragment
import app.ui.binding4.SummaryPageBinding
import com.ginkgo.android.R

class SummaryFragment : BaseBindingFragment<SummaryPageBinding, AnimationViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.wyb
    }

    override fun initViews() {
    }

    override fun getStatusLiveData() {
    }

    override fun createViewModel(): AnimationViewModel {
        return ViewModelProvider(
            requireActivity(),
            ItemAdapter()
        ).get(AnimationViewModel::class.java)
    }

    override fun initData() {
        binding.titleView.text = viewModel.getCurrentEntry().subtitle
        binding.subtitleView.text = viewModel.getCurrentEntry().summary
    }
}
