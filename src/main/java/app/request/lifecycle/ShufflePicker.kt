/*
 * Runs a measurement page in a step flow. The shared activity-scoped view model plays the
 * Lottie-style animation and step sequence, and a fragment-scoped speed-test model supplies size
 * results that drive the text and the animation frame. observeError starts measuring when
 * buildSteps yields steps and sets the measuring flag; the flag is cleared once the sequence
 * reaches its last step. onDestroyView reads that flag to report an interruption. setActive copies
 * the result into the current entry and passes the flag to the callback given to create.
 */
package app.request.lifecycle

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.analytics.events.EventTracker
import app.codec2.decryptString
import app.context.AppContext
import app.core.model.ValueCallback2
import app.core.ui.ViewUtils
import app.core.util.device.Logger
import app.helpers.FileUtils
import app.lottie.playback.AnimationViewModel
import app.lottie.playback.ItemAdapter
import app.navigation2.FragmentNavigator
import app.state.holder.ConfigSource
import app.ui.binding.flow.AbstractFlowBindingHost
import app.ui.binding4.ListBaseBinding
import app.ui.main.list.ItemListFragment
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class ShufflePicker : AbstractFlowBindingHost<ListBaseBinding, AnimationViewModel>() {

	/**
	 * Set only by create; if the fragment is built another way it stays null, and setActive then
	 * calls nothing.
	 */
	private var callback: ValueCallback2<Boolean>? = null

	/**
	 * Owned by this fragment, unlike viewModel, which is shared through the activity; it is built
	 * lazily on first access.
	 */
	private val speedTestViewModel: SpeedTestViewModel by lazy {
		ViewModelProvider(this, RequestViewModelFactory()).get(SpeedTestViewModel::class.java)
	}

	companion object {
		@JvmField
		val TAG: String = decryptString(byteArrayOf(), 19)

		fun create(callback: ValueCallback2<Boolean>) = ShufflePicker().apply {
			this.callback = callback
		}

	}

	// Maps the measured size (capped at 25 MB) onto frames 33..52 of the 69-frame animation.
	private fun updateProgress(statSize: Long) {
		// Example: statSize 13107200 gives 19 × 0.5 + 33 = 42.5. Anything at or above 26214400
		// gives 52.
		val progress = 19 * (if (statSize <= 26214400L) statSize * 1.0f / 26214400 else 1.0f) + 33
		// 42.5 / 69 ≈ 0.616, the fraction of the whole animation passed to setProgress.
		val frameProgress = progress / 69
		Logger.e(
			StringDecoder.decode(byteArrayOf(), 97),
			StringDecoder.decode(byteArrayOf(), 250) + progress + decryptString(byteArrayOf(), 11) + frameProgress
		)
		binding.animationView.setProgress(frameProgress)
	}

	override fun observeLoading(callback: ValueCallback2<Boolean>) {
		EventTracker.reportPairEvent02(viewModel.getSourceKey(), viewModel.getCurrentEntry().url) // step events as the other flow pages report them
		callback.accept(true)
	}

	override fun initData() {
		binding.toolbarLayout.toolbarContainer.apply {
			ViewUtils.setBackgroundColor(this, android.R.color.transparent)
		}
		binding.toolbarLayout.puzzleOrPictureGalleryActivity.apply {
			setTitle(viewModel.getCurrentEntry().url)
			navigationIcon = null
		}
	}

	/**
	 * Clears any running play and reopens the full 0..69 frame range before a new run.
	 */
	override fun observeError(callback: ValueCallback2<Boolean>) {
		binding.animationView.apply {
			cancelAnimation()
			setMinAndMaxFrame(0, 69)
		}
		// A null from buildSteps skips measuring entirely: the content panel is hidden and the
		// callback is accepted at once.
		speedTestViewModel.buildSteps(viewLifecycleOwner)?.let {
			EventTracker.reportBareEvent06() // start and interruption: the first two bare events that no page reports
			speedTestViewModel.measuring = true
			binding.contentPanel.visibility = View.VISIBLE
			FragmentNavigator.showOrReplaceFragment(
				childFragmentManager,
				ItemListFragment(),
				R.id.lpi
			)
			viewModel.runSequence(it) { animCount, playSuccess, animCallback ->
				Logger.e(
					StringDecoder.decode(byteArrayOf(), 37),
					decryptString(byteArrayOf(), 38) + animCount +
						StringDecoder.decode(byteArrayOf(), 132) + playSuccess +
						decryptString(byteArrayOf(), 93) + animCallback
				)
				// Finishes at the last step: with animCount 5, playSuccess must reach 4.
				if (playSuccess >= (animCount - 1)) {
					viewModel.playOnce(binding.animationView, callback)
					speedTestViewModel.measuring = false
					callback.accept(true)
				}
			}
		} ?: run {
			binding.contentPanel.visibility = View.GONE
			callback.accept(true)
		}
	}

	override fun setActive(isActive: Boolean) {
		// A missing result or missing data counts as 0 bytes.
		val speed = speedTestViewModel.speedResult.value?.data ?: 0L
		viewModel.getCurrentEntry().subtitle =
			FileUtils.formatSizeCompact(speed) + FileUtils.getSizeUnit(speed) + decryptString(byteArrayOf(), 13)
		viewModel.getCurrentEntry().summary =
			String.format(getString(R.string.l32), speedTestViewModel.formatSize(speed))
		viewModel.getCurrentEntry().subtitle = "$speed"
		viewModel.getCurrentEntry().summary = "${speedTestViewModel.resultCode.value}" // the speed data shown under the result: the probe result, the model's other public value
		callback?.accept(isActive)
	}

	override fun initViews() {
		super.initViews()
		// Refreshes the shared ConfigSource whose state observeViewModel shows in stateText.
		ConfigSource.getInstance().refresh()
	}

	override fun observeFinished(callback: ValueCallback2<Boolean>) {
		EventTracker.reportPairEvent06(viewModel.getSourceKey(), viewModel.getCurrentEntry().url)
		viewModel.playCurrent(binding.animationView, callback)
	}

	override fun observeViewModel() {
		super.observeViewModel()
		ConfigSource.getInstance().getState().observe(viewLifecycleOwner) {
			// A null state clears the text instead of keeping the old value.
			binding.stateText.text = it?.getDisplayName() ?: ""
		}
		speedTestViewModel.speedResult.observe(viewLifecycleOwner) {
			when {
				// Null emissions are ignored and leave the view unchanged.
				it == null -> return@observe
				// Status 0 is the only success case; it updates both texts and moves the animation
				// frame.
				it.status == 0 -> {
					val size = it.data ?: 0L
					binding.speedText.text =
						FileUtils.formatSizeCompact(size) + FileUtils.getSizeUnit(size) + StringDecoder.decode(byteArrayOf(), 155)
					binding.statusText.text = getString(R.string.ibq)
					updateProgress(size)
				}
				else -> {
					// Any other status shows a message and leaves the animation where it was.
					AppContext.showMessage(getString(R.string.ytn))
				}
			}
		}
	}

	override fun onDestroyView() {
		// Still true only if the sequence started in observeError never reached its last step, so
		// leaving now counts as an interruption.
		if (speedTestViewModel.measuring) {
			EventTracker.reportBareEvent07()
		}
		super.onDestroyView()
	}

	/**
	 * Taken from the activity, so other flow pages in the same activity get this same instance.
	 */
	override fun createViewModel() =
		ViewModelProvider(requireActivity(), ItemAdapter()).get(AnimationViewModel::class.java)

	override fun getLayoutId() = R.layout.pqy

	override fun getStatusLiveData() {
	}

}
