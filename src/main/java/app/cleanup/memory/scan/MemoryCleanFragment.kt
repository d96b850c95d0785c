/*
 * Runs a memory-clean screen that shows each loaded package's icon, kills that package's
 * background process, then plays a closing animation. The available-memory reading kept in
 * availableMemory serves as a baseline: observeFinished records it, and logMemoryDelta compares it
 * with a fresh reading. Each observe method finishes by passing true to its callback, or hands
 * that callback to the animation calls. The outcome of setActive reaches the caller through the
 * callback given to newInstance.
 */
package app.cleanup.memory.scan

import android.app.ActivityManager
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.cleanup.base.callback.ValueCallback
import app.res.DisplayUtil
import app.res.launch
import app.navigation2.ProcessManager
import app.analytics.events.EventTracker
import app.ui.binding4.CleanBinding
import app.ui.binding.flow.AbstractFlowBindingHost
import app.lottie.playback.AnimationViewModel
import app.image.loader.ImageLoader
import app.image.loader.engine.transform.bitmap.RoundedCornerTransform
import app.logging2.AppLogger
import com.tk.pws.StringDecoder.decryptString
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import uikit.view.util.ViewUtils

class MemoryCleanFragment : AbstractFlowBindingHost<CleanBinding, AnimationViewModel>() {

    /**
     * Free memory in MiB; 0 means no baseline has been taken, which logMemoryDelta checks.
     */
    var availableMemory = 0f
    /**
     * Created on first access and scoped to this fragment, not to the activity.
     */
    private val packageListLoaderLazy = lazy {
        ViewModelProvider(this).get(PackageListLoader::class.java)
    }
    /**
     * Set only through newInstance; if it stays null, setActive does nothing.
     */
    private var finishCallback: ValueCallback<Boolean>? = null

    companion object {

        @JvmField
        val DECODED_LABEL = byteArrayOf().decryptString(197)

        fun newInstance(callback: ValueCallback<Boolean>): MemoryCleanFragment {
            return MemoryCleanFragment().also { fragment ->
                fragment.finishCallback = callback
            }
        }

        /**
         * Total milliseconds shared out across the cleanup of all packages.
         */
        const val TOTAL_DELAY_MS = 3000

    }

    private fun getPackageListLoader(): PackageListLoader {
        return packageListLoaderLazy.value
    }

    private fun updateAvailableMemory() {
        availableMemory = queryAvailableMemory()
    }

    /**
     * Example: an availMem of 2147483648 bytes gives 2048.0 MiB.
     */
    private fun queryAvailableMemory(): Float {
        val activityManager = ProcessManager.instance.getActivityManager()
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // bytes to MiB
        return memoryInfo.availMem / 1048576.0f
    }

    private fun logMemoryDelta() {
        if (availableMemory == 0.0f) {
            AppLogger.warnLegacy(
                byteArrayOf().decryptString(113),
                byteArrayOf().decryptString(140)
            )
        } else {
            // Baseline minus the current value, so freed memory gives a negative result: 2048 then
            // 2300 reports -252.0.
            val delta = availableMemory - queryAvailableMemory()
            EventTracker.instance.reportEvent(
                StringDecoder.decode(byteArrayOf(), 237),
                delta.toString()
            )
        }
    }

    override fun observeLoading(callback: ValueCallback<Boolean>) {
        logMemoryDelta()
        callback.accept(true)
    }

    override fun initData() {
        val binding = this.binding
        val toolbar = binding.toolbarBinding
        ViewUtils.setBackgroundRes(
            toolbar.toolbarContainer,
            android.R.color.transparent
        )
        binding.toolbarBinding.toolbar.apply {
            // The title comes from the shared view model's current entry, not from a resource.
            setTitle(viewModel.getCurrentEntry().title)
            setNavigationIcon(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.gu5,
                    null
                )
            )
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    override fun observeError(callback: ValueCallback<Boolean>) {
        val currentItem =
            viewModel.getCurrentDetail()
        val viewModel = this.viewModel
        val animationView = binding.animationView
        // Starts a looping animation; if there is no current detail, both values are passed as
        // null.
        viewModel.playLooped(
            animationView,
            currentItem?.count,
            currentItem?.secondary,
            callback
        )

        val packageListLoader = getPackageListLoader()
        packageListLoader.launch {
            val packages = getPackageListLoader().loadPackages()
            // A null or empty list ends the step at once, which also avoids dividing by zero
            // below.
            if (packages == null || packages.isEmpty()) {
                callback.accept(true)
                return@launch
            }

            // Spread the total time evenly over all packages
            val delayMs = TOTAL_DELAY_MS / packages.size
            // Integer division: 7 packages give 428 ms each, 2996 ms in total. The view updates
            // happen on the main thread, and delay suspends without blocking it.
            withContext(Dispatchers.Main) {
                val imageView = binding.appIconView
                val pm = imageView.context.packageManager
                // Null entries are skipped but still counted in the size, so the total delay
                // becomes shorter.
                packages.filterNotNull().forEach { pkg ->
                    val drawable = pkg.applicationInfo.loadIcon(pm)
                    ImageLoader
                        .with(imageView)
                        .load(drawable)
                        .transform(RoundedCornerTransform(DisplayUtil.instance.dpToPx(5f)))
                        .into(imageView)

                    // The kill happens after that package's icon has been requested for display.
                    ProcessManager.instance.killBackgroundProcess(pkg.packageName)
                    delay(delayMs.toLong())
                }
                val cleanupModel = viewModel
                val finalAnimationView = binding.animationView
                // The callback is passed on, so completion is signalled through the one-shot
                // animation.
                cleanupModel.playOnce(finalAnimationView, callback)
            }
        }
    }

    override fun observeFinished(callback: ValueCallback<Boolean>) {
        updateAvailableMemory()
        callback.accept(true)
    }

    override fun setActive(active: Boolean) {
        finishCallback?.accept(active)
    }

    /**
     * Activity-scoped, so other fragments of the same activity get the same instance.
     */
    override fun createViewModel(): AnimationViewModel {
        return ViewModelProvider(requireActivity()).get(
            AnimationViewModel::class.java
        ) as AnimationViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.o5l
    }

    override fun getStatusLiveData() {
    }
}
