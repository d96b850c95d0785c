/*
 * Shows one page of a sequence: it plays a bundled raw animation and fills the title and subtitle
 * from the current entry of an AnimationViewModel shared at activity scope. For entries of type 10
 * it shrinks the container unless the ad configuration reports FULL mode.
 */
package app.ui.banner2

import androidx.lifecycle.ViewModelProvider
import app.lottie.playback.AnimationViewModel
import app.lottie.playback.ItemAdapter
import app.reader.ads.slot.AdConfigs
import app.ui.base2.BaseBindingFragment
import app.ui.binding4.AnimatedPageBinding
import com.ginkgo.android.R

class AnimatedFragment : BaseBindingFragment<AnimatedPageBinding, AnimationViewModel>() {

    override fun getLayoutId(): Int = R.layout.ad1


    override fun initViews() {

    }

    /**
     * ViewModelProvider keyed on the activity hands the same AnimationViewModel to every fragment
     * of that activity asking for this class, so sibling pages read the same current entry.
     */
    override fun createViewModel(): AnimationViewModel {
        return ViewModelProvider(requireActivity(), ItemAdapter()).get(AnimationViewModel::class.java)
    }

    override fun initData() {
        binding.animationView.apply {
            setAnimation(R.raw.las)
            speed = 1f
            repeatCount = 1
            playAnimation()
        }
        binding.titleView.text = viewModel.getCurrentEntry().subtitle
        binding.subtitleView.text = viewModel.getCurrentEntry().summary
        if (viewModel.getCurrentEntry().type == 10) {
            val configHolder = AdConfigs.instanceHolder
            // Any mode other than FULL fixes the container at 300 pixels; FULL keeps the layout's
            // height.
            if (configHolder.getInstance().getMode() != AdConfigs.Mode.FULL) {
                val layoutParams = binding.container.layoutParams
                layoutParams.height = 300
                binding.container.layoutParams = layoutParams
                binding.container.requestLayout()
            }
        }
    }

    override fun getStatusLiveData() {

    }
}
