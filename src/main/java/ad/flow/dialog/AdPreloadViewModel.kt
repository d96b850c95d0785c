/*
 * Drives an ad preload. preloadAd asks AppConfig to play the ad, retries after each error until
 * finished is set, and posts success or failure to liveData. preloadAdWithProgress runs a
 * coroutine that moves progress to 90% over three seconds, then checks the ad cache every 100 ms
 * for up to seven more seconds, and ends with onAdLoaded or onAdLoadFail. Both paths share the
 * loading and finished flags: finished stops retries, and the progress path clears it at start and
 * sets it on timeout.
 */
package ad.flow.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads.AdBannerListener
import app.ads.AppConfig
import app.context2.AppLogger
import app.viewmodel.ViewModelBase
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class AdPreloadViewModel : ViewModelBase() {

    /**
     * liveData is created on first access through LiveDataInitializer and starts as false.
     */
    private val liveDataLazy : Lazy<MutableLiveData<Boolean>> = lazy(LiveDataInitializer)

    val liveData : MutableLiveData<Boolean> by liveDataLazy
    val loading : AtomicBoolean = AtomicBoolean(false)
    val finished : AtomicBoolean = AtomicBoolean(false)


    fun preloadAd(){
        if (isAdCached()) {
            AppLogger.logWarning("检测广告已缓存: ${AppConfig.category} : ${AppConfig.key}")
            liveData.postValue(true)
            loading.set(false)
            finished.set(true)
            return
        }
        // compareAndSet lets only one caller start a load at a time, and once finished is set no
        // new load starts.
        if (!loading.compareAndSet(false, true) || finished.get()) {
            return //避免重复加载
        }

        AppLogger.logWarning("加载广告: ${AppConfig.category} : ${AppConfig.key}")
        AppConfig.play(AppConfig.category, AppConfig.key, object : AdBannerListener {
            override fun onAdShown() {
                super.onAdShown()
                liveData.postValue(true)
                loading.set(false)
                finished.set(true)
            }
            override fun onAdError(code: Int, message: String) {
                super.onAdError(code, message)
                AppLogger.logWarning("广告加载失败: code: $code , message: $message")
                liveData.postValue(false)
                loading.set(false)
                // Each error starts a new load straight away while finished is false, so loading
                // continues until an ad is shown or the progress timeout sets finished.
                if (!finished.get()){
                    AppLogger.logWarning("未超时，再次开启广告加载")
                    preloadAd()
                }
            }
        })
    }

    private fun calcProgress(startTime : Long, duration : Long) : Int {
        // Elapsed time as a percentage of duration, for example 1500 ms into a 3000 ms duration
        // gives 50.
        return (((System.currentTimeMillis() - startTime) * 100.0F) / duration).toInt()
    }

    fun preloadAdWithProgress(
        onProgressUpdate: (Int) -> Unit,
        onAdLoaded: () -> Unit,
        onAdLoadFail : () -> Unit
    ) {
        //可调节
        val duration1 = 3000L
        val duration2 = 10000L - duration1
        val interval = 100L
        // Evaluates to 90, the highest progress that phase one may report.
        val maxProgress1 = (100 * 0.9).toInt()

        viewModelScope.launch {
            finished.set(false)
            var progress = 0
            val startTime = System.currentTimeMillis()
            // 阶段1：duration1ms 内从 0 -> maxProgress1%
            withTimeoutOrNull(duration1) {
                while (isActive && progress < maxProgress1) {
                    delay(interval)
                    // The cap keeps the bar at 90 while the ad is still loading, and the timeout
                    // ends the loop after duration1 even if the cap is never reached.
                    progress = calcProgress(startTime, duration1).coerceAtMost(maxProgress1)
                    onProgressUpdate(progress)
                }
            }

            if (isAdCached()){
                AppLogger.logWarning("${duration1}ms 内广告广告提前加载完成")
                onProgressUpdate(100)
                delay(interval)
                onAdLoaded()
                //展示埋点
                AdTrack.trackShow3()
                return@launch
            }

            AppLogger.logWarning("进入${duration2}ms 等待广告加载")

            // Checks the cache every interval, and a timeout yields null, which the elvis turns
            // into false.
            val adCached = withTimeoutOrNull(duration2) {
                while (isActive) {
                    if (isAdCached()) {
                        return@withTimeoutOrNull true
                    }
                    delay(interval)
                }
                false
            } ?: false

            AppLogger.logWarning("${duration2}ms 等待广告后，广告加载结果: $adCached")

            if (adCached) {
                AdTrack.reportSuccess()
                AppLogger.logWarning("${duration2}ms 等待广告后，广告加载成功， ${interval*2}ms内进度达到100")
                onProgressUpdate(100)
                onAdLoaded()
            } else { //超时失败
                AdTrack.reportFailure()
                AppLogger.logWarning("${duration2}ms 等待广告后，广告加载失败")
                finished.set(true) // 停止广告再次重新加载
                onAdLoadFail()
            }
        }
    }

    /**
     * 广告缓存状态
     *
     * @return true 广告已缓存，false 未缓存
     */
    fun isAdCached() = AppConfig.isCached(AppConfig.key)

}
