/*
 * Loads Lottie compositions by raw resource id through one shared, lazily created view and keeps
 * each loaded result in a cache keyed by that id. On a cache hit the listener is called at once.
 * On a miss the animation is set on the view, and the listener is called from the view's load
 * callback after the result is cached.
 */
package app.lottie.cache

import androidx.annotation.RawRes
import androidx.collection.SparseArrayCompat
import app.anim.lottie.LottieComposition
import app.context2.FragmentUtils
import com.airbnb.lottie.LottieAnimationView

/**
 * Lottie资源缓存管理
 */
object LottieCache {
    /**
     * 获取动画组合缓存
     */
    private val compositionCacheLazy = lazy { SparseArrayCompat<LottieComposition>() }
    val compositionCache: SparseArrayCompat<LottieComposition> by compositionCacheLazy

    /**
     * 获取Lottie视图实例
     */
    private val lottieViewLazy = lazy { LottieAnimationView(FragmentUtils.appContext.applicationContext) }
    val lottieView: LottieAnimationView by lottieViewLazy

    /**
     * 加载Lottie组合资源
     */
    fun loadComposition(
        @RawRes rawId: Int,
        listener: (LottieComposition) -> Unit
    ) {
        compositionCache[rawId]?.let { cachedComposition ->
            listener(cachedComposition)
        } ?: run {
            // Drops listeners from any earlier pending load, so that caller never gets its
            // callback.
            lottieView.removeAllLottieOnCompositionLoadedListener()
            lottieView.setAnimation(rawId)
            lottieView.addLottieOnCompositionLoadedListener { composition ->
                // 加载完成后移除监听并写入缓存
                lottieView.removeAllLottieOnCompositionLoadedListener()
                compositionCache.put(rawId, composition)
                listener(composition)
            }
        }
    }

}
