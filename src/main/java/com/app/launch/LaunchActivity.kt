/*
 * Launch screen that reads an ItemList from its starting intent, hands it to the view model, and
 * then runs two steps: showing the current item's interstitial in the layout container, then
 * retrying access. Each step is registered on one shared TaskQueue and suspends until its callback
 * resumes it with a result. The queue is drained in lifecycleScope, and its end handler calls
 * markReady.
 */
package com.app.launch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.base2.BindingActivity
import app.navigation2.StatusBarUtils
import app.ui.binding4.BindingBase
import app.config.model.ItemList
import app.core.util.device.Logger
import app.lottie.playback.AnimationViewModel
import app.main.core.viewmodel.animation.AnimationViewModelFactory
import app.codec2.decryptString
import app.navigation.arouter.createFlowCollector
import app.cache.scheduler.TaskQueue
import com.tk.pws.StringDecoder
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class LaunchActivity : BindingActivity<BindingBase, AnimationViewModel>() {

    companion object Launcher {

        @JvmField
        val logTag = decryptString(byteArrayOf(), 209)
        private val secondaryTag = decryptString(byteArrayOf(), 241)

        /**
         * Starting an activity from a non-Activity context, such as an application or service,
         * needs FLAG_ACTIVITY_NEW_TASK on Android, so the flag is added only in that case.
         */
        fun startActivity(context: Context, item: ItemList) {
            val intent = Intent(context, LaunchActivity::class.java).apply {
                putExtra(decryptString(byteArrayOf(), 147), item)
                if (context !is Activity) flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        /**
         * Called through the queue's end handler; it logs and then flips the view model's
         * statusLiveData to true.
         */
        private fun markReady(activity: LaunchActivity) {
            Logger.error(decryptString(byteArrayOf(), 53), decryptString(byteArrayOf(), 134))
            activity.viewModel.statusLiveData.value = true
        }
    }

    override fun initData() {
        StatusBarUtils.setTransparentWindow(window)
    }

    override fun initViews(bundle: Bundle?) {
        // getParcelableExtra returns null when the extra is absent, so selectItem can receive
        // null.
        val item = intent.getParcelableExtra<ItemList>(decryptString(byteArrayOf(), 27))
        viewModel.selectItem(item)

        val scope = lifecycleScope
        // Both collectors below attach to this one queue, so its start and end handlers surround
        // the whole sequence.
        val queue = TaskQueue.factory.newQueue().apply {
            setOnEnd(Runnable { markReady(this@LaunchActivity) })
            setOnStart(getOnEnd())
        }

        // Shows the current item in the container and resumes the step with its result
        createFlowCollector(this, queue) { continuation ->
            Logger.error(StringDecoder.decode(byteArrayOf(), 124), StringDecoder.decode(byteArrayOf(), 248))
            viewModel.currentItem.showInterstitial(this@LaunchActivity, binding.container as ViewGroup) {
                Logger.error(StringDecoder.decode(byteArrayOf(), 12), StringDecoder.decode(byteArrayOf(), 207) + it)
                continuation.resume(it)
            }
            viewModel.refreshMessage()
        }

        // Retries access and resumes the step with its result
        createFlowCollector(this, queue) { continuation ->
            Logger.error(StringDecoder.decode(byteArrayOf(), 7), StringDecoder.decode(byteArrayOf(), 232))
            viewModel.retryAccess(this@LaunchActivity) {
                Logger.error(StringDecoder.decode(byteArrayOf(), 143), StringDecoder.decode(byteArrayOf(), 101) + it)
                continuation.resume(it)
            }
        }

        // Draining inside lifecycleScope ties the queued steps to the activity, so they are
        // cancelled when it is destroyed.
        scope.launch { queue.drain() }
    }

    override fun clearViewCache() = Unit

    /**
     * The provider is scoped to this activity, so the same AnimationViewModel is returned across
     * configuration changes; the factory builds it only the first time.
     */
    override fun createViewModel(): AnimationViewModel {
        return ViewModelProvider(
            this,
            AnimationViewModelFactory()
        ).get(AnimationViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return com.ginkgo.android.R.layout.hby
    }
}
