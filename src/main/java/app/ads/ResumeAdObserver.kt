/*
 * Runs an ad play, or any action, each time a lifecycle reaches onResume. register wraps the
 * caller's listener so that load, failure and close events update a shared adShown flag.
 * observeResume swaps in a new observer whose onResume skips the action while that flag is true.
 */
package app.ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 在 onResume 时自动触发广告。
 */
class ResumeAdObserver {
    /**
     * Holds only the latest observer; unregister removes it from whichever lifecycle is passed in.
     */
    private var observer: LifecycleObserver? = null
    // 广告加载成功后为 true，加载失败或关闭后为 false
    private var adShown = false
    /**
     * 注册监听器，在 onResume 时展示广告。
     * 注意：会先移除上一个注册的监听器。
     */
    fun register(
        lifecycle: Lifecycle,
        adTag: String,
        errorTag: String,
        activity: ActivityHolder,
        preload: Int,
        cb: AdListener
    ) {
        // 包装回调，用于统一处理ResumeAdObserver特有的逻辑
        val resumeCallback = ResumeAdCallback(cb)
        // 移除上一个监听者并注册新的
        observeResume(lifecycle) {
            // 直接播放
            AppConfig.play(adTag, errorTag, activity, preload, resumeCallback)
        }
    }
    /**
     * 包装回调，用于统一处理ResumeAdObserver特有的逻辑
     */
    inner class ResumeAdCallback(
        private val originalCallback: AdListener
    ) : AdListener {
        override fun onAdFailedToLoad(errorCode: Int, errorMessage: String) {
            super.onAdFailedToLoad(errorCode, errorMessage)
            // Failure clears the flag, so the next resume tries again.
            adShown = false
            originalCallback.onAdFailedToLoad(errorCode, errorMessage)
        }
        override fun onAdLoaded(ad: AdResult) {
            super.onAdLoaded(ad)
            // Blocks further resume plays until the ad closes or a later load fails.
            adShown = true
            originalCallback.onAdLoaded(ad)
        }
        override fun onAdClicked() {
            super.onAdClicked()
            originalCallback.onAdClicked()
        }
        override fun onAdClosed() {
            super.onAdClosed()
            // Closing reopens the gate, so the next resume plays again.
            adShown = false
            originalCallback.onAdClosed()
        }
        override fun onAdImpression() {
            super.onAdImpression()
            originalCallback.onAdImpression()
        }
    }
    /**
     * 注册监听器，在 onResume 时执行指定动作。
     * 注意：会先移除上一个注册的监听器。
     */
    fun observeResume(lifecycle: Lifecycle, onResume: () -> Unit) {
        unregister(lifecycle)
        // 注册新的监听者
        observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // 广告已加载且未关闭时不再触发
                if (adShown) return
                onResume()
            }
        }
        // If the lifecycle is already resumed, addObserver replays onResume at once, so the action
        // can run inside this call.
        lifecycle.addObserver(observer!!)
    }
    /**
     * 注销监听器。
     */
    fun unregister(lifecycle: Lifecycle) {
        observer?.let {
            lifecycle.removeObserver(it)
        }
    }
}
