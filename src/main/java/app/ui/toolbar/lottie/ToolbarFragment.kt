/*
 * Hosts a toolbar screen over an animation view, backed by an activity-scoped AnimationViewModel.
 * The loading and finished hooks report true at once. The error hook logs an event, starts a
 * looped animation, and shows or hides a child list. It then plays a closing animation once the
 * view model's sequence reaches its last index. setActive relays to the callback passed to
 * newInstance.
 */
package app.ui.toolbar.lottie

import android.annotation.SuppressLint
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import com.ginkgo.android.R
import com.tk.pws.StringDecoder

import app.core.model.ValueCallback2
import lib.view.common.ImageLoader
import app.analytics.events.EventTracker
import app.lottie.playback.AnimationViewModel
import app.navigation2.FragmentNavigator
import app.ui.binding.flow.AbstractFlowBindingHost
import app.ui.binding4.ToolbarBinding
import app.ui.main.list.ItemListFragment

@SuppressLint("ResourceAsColor")
open class ToolbarFragment : AbstractFlowBindingHost<ToolbarBinding, AnimationViewModel>() {

    /**
     * Set only by newInstance; a fragment built any other way keeps null here, and setActive then
     * does nothing.
     */
    private var resultCallback: ValueCallback2<Boolean>? = null

    override fun getLayoutId(): Int = R.layout.lsp

    override fun getStatusLiveData() {
    }

    override fun observeLoading(onComplete: ValueCallback2<Boolean>) {
        onComplete.accept(true)
    }

    override fun observeError(onComplete: ValueCallback2<Boolean>) {
        EventTracker.instance.reportPairEvent06(viewModel.getSourceKey(), viewModel.getCurrentEntry().title)
        val carouselListItem = viewModel.getCurrentDetail()
        // count and primary are both null when getCurrentDetail returns null. The same onComplete
        // is also handed to playAndNotify below.
        viewModel.playLooped(
            binding.animationView,
            carouselListItem?.count,
            carouselListItem?.primary,
            callback = onComplete
        )
        // The list is shown in R.id.lpi only when item data exists; otherwise the frame is hidden
        // so no empty container shows.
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
        ImageLoader.setBackgroundColorRes(binding.toolbarLayout.container, android.R.color.transparent)
        binding.toolbarLayout.toolbar.apply {
            title = viewModel.getCurrentEntry().title
            // 设置导航按钮图标
            navigationIcon = ResourcesCompat.getDrawable(resources, R.drawable.gu5, null)
            // activity is null after detach, and the safe call then skips the back press.
            setNavigationOnClickListener { v -> activity?.onBackPressed() }
        }
    }

    override fun setActive(isActive: Boolean) {
        resultCallback?.accept(isActive)
    }

    override fun createViewModel(): AnimationViewModel {
        // Scoped to the activity, so other fragments there that ask for AnimationViewModel get
        // this same instance and its current entry.
        return ViewModelProvider(requireActivity())[AnimationViewModel::class.java]
    }

    companion object {
        @JvmField
        val TAG11: String = StringDecoder.decode(byteArrayOf(), 247)

        fun newInstance(resultCallback: ValueCallback2<Boolean>): ToolbarFragment {
            val fragment = ToolbarFragment()
            fragment.resultCallback = resultCallback
            return fragment
        }
    }
}
