/*
 * Shows an animated content screen with a toolbar, fed by an AnimationViewModel held at activity
 * scope. The flow host drives the observe hooks. Loading and finished complete immediately with
 * true. The error hook reports an event, loops the animation, toggles a child item list, and plays
 * the closing animation at the end of the current sequence. Activation changes go to the callback
 * stored by the factory.
 */
package app.ui.toolbar.lottie.variant

import android.annotation.SuppressLint
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import com.ginkgo.android.R

import com.tk.pws.StringDecoder as DecryptKt
import app.core.model.ValueCallback2
import lib.view.common.ImageLoader
import app.analytics.events.EventTracker
import app.lottie.playback.AnimationViewModel
import app.navigation2.FragmentNavigator
import app.ui.binding.flow.AbstractFlowBindingHost
import app.ui.binding4.AnimatedContentBinding
import app.ui.main.list.ItemListFragment

@SuppressLint("ResourceAsColor")
class ToolbarFragmentVariant : AbstractFlowBindingHost<AnimatedContentBinding, AnimationViewModel>() {
    /**
     * Assigned only in Factory.newInstance. If the fragment is constructed directly it stays null,
     * and setActive becomes a no-op.
     */
    private var resultCallback: ValueCallback2<Boolean>? = null

    override fun getLayoutId(): Int = R.layout.mg9

    override fun getStatusLiveData() {
    }

    override fun observeLoading(onComplete: ValueCallback2<Boolean>) {
        onComplete.accept(true)
    }

    override fun observeError(onComplete: ValueCallback2<Boolean>) {
        EventTracker.instance.reportPairEvent06(viewModel.getSourceKey(), viewModel.getCurrentEntry().title)
        val carouselListItem = viewModel.getCurrentDetail()
        // A null detail passes null for both count and primary. onComplete is shared with the
        // later playAndNotify call.
        viewModel.playLooped(
            binding.animationView,
            carouselListItem?.count,
            carouselListItem?.primary,
            callback = onComplete
        )
        // Without item data the frame is set to GONE, which also frees its layout space. With item
        // data, ItemListFragment is placed into R.id.lpi.
        if (viewModel.getCurrentItemData() != null) {
            binding.frameLayout.visibility = View.VISIBLE
            FragmentNavigator.instance.showOrReplaceFragment(
                childFragmentManager,
                ItemListFragment(),
                R.id.lpi
            )
        } else {
            binding.frameLayout.visibility = View.GONE
        }

        // once the last item is reached, play the closing animation
        viewModel.runCurrentSequence { total, index, surgeVote ->
            if (index >= total - 1) {
                viewModel.playAndNotify(binding.animationView, onComplete)
            }
        }
    }

    override fun observeFinished(onComplete: ValueCallback2<Boolean>) {
        onComplete.accept(true)
    }

    override fun initData() {
        ImageLoader.setBackgroundColorRes(binding.contentBinding.container, android.R.color.transparent)
        binding.contentBinding.toolbar.apply {
            title = viewModel.getCurrentEntry().title
            // 设置导航按钮图标
            navigationIcon = ResourcesCompat.getDrawable(resources, R.drawable.gu5, null)
            // The back press goes through the host activity and is skipped while the fragment has
            // no activity.
            setNavigationOnClickListener { v -> activity?.onBackPressed() }
        }
    }

    override fun setActive(isActive: Boolean) {
        resultCallback?.accept(isActive)
    }

    override fun createViewModel(): AnimationViewModel {
        // Uses the activity as owner, so the view model outlives this fragment and is shared with
        // sibling fragments in the same activity.
        return ViewModelProvider(requireActivity())[AnimationViewModel::class.java]
    }

    companion object Factory {
        @JvmField
        val TAG10: String = DecryptKt.decrypt(byteArrayOf(), 222)

        fun newInstance(resultCallback: ValueCallback2<Boolean>): ToolbarFragmentVariant {
            val fragment = ToolbarFragmentVariant()
            fragment.resultCallback = resultCallback
            return fragment
        }
    }
}
