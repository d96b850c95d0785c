/*
 * Runs a speed measurement as a list of named steps and publishes its outcome through LiveData.
 * buildSteps adds three StepTasks in order: a probe step that runs a shell command and fills
 * resultCode, a transfer step that starts a LifecycleRequest and suspends until the callback
 * closes, and a short finishing pause. Each step raises progress to 30, 60 and 100. The request
 * and job fields are shared between the transfer step and the five-second watchdog, which releases
 * whichever request is current when it fires.
 */
package app.request.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.codec2.decryptString
import app.config.model.NamedItemList
import app.config.model.ServerUrls
import app.config.model.StepTask
import app.config.remote.ConfigReader
import app.core.util.device.HostProbe
import app.core.util.device.Logger
import app.core.util.device.ShellExecutor
import app.res.ResourceUtils
import app.res.launch
import app.state.Resource
import app.ui.base2.BaseViewModel
import app.util.http.ProgressCallback
import com.ginkgo.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SpeedTestViewModel : BaseViewModel() {

    companion object {
        @JvmField
        val TAG = decryptString(byteArrayOf(), 151)
    }

    var measuring = false
    /**
     * The current transfer. awaitPing replaces it, and the watchdog, onSuccess and onFailed
     * release it.
     */
    private var request: LifecycleRequest? = null
    /**
     * The pending watchdog timer. It is cancelled before a new one starts, so at most one timer
     * stays pending.
     */
    private var job: Job? = null

    /**
     * Holds throughput estimates while data flows, or an error with code -1 and the failure
     * message.
     */
    val speedResult = MutableLiveData<Resource<Long>>()

    private val progress = MutableLiveData<Float>()

    /**
     * Holds the start value parsed from the probe output, or -1 when the command produced no
     * output.
     */
    val resultCode = MutableLiveData<Int>()

    // Releases the running request after five seconds.
    private suspend fun scheduleWatchdog() {
        Logger.i(decryptString(byteArrayOf(), 48), com.tk.pws.StringDecoder.decode(byteArrayOf(), 49))
        // Cancelling first stops an earlier timer from releasing a request that a later step has
        // started.
        job?.cancel()
        job = launch {
            delay(5000)
            Logger.i(decryptString(byteArrayOf(), 183), decryptString(byteArrayOf(), 46))
            request?.release()
        }
    }

    /**
     * Runs a command built from a fixed prefix plus the target on the IO dispatcher, then parses
     * its stdout with HostProbe.
     */
    private suspend fun resolve() {
        val targetUrl = decryptString(byteArrayOf(), 211)
        val cmd = com.tk.pws.StringDecoder.decode(byteArrayOf(), 175) + targetUrl
        val result = withContext(Dispatchers.IO) { ShellExecutor.instance.exec2(cmd) }
        val output = result?.stdoutText
        // A null result or empty stdout both map to -1. Setting value requires the main thread, so
        // this must be called from it.
        resultCode.value = if (output.isNullOrEmpty()) {
            -1
        } else {
            HostProbe.parseProbeResult(targetUrl, output).start
        }
    }

    /**
     * Suspends until the callback's onClose resumes it, and always resumes with true. onSuccess
     * and onFailed only release the request.
     */
    private suspend fun awaitPing(owner: LifecycleOwner): Boolean = suspendCoroutine { continuation ->
        val url = resolveTarget()
        Logger.i(decryptString(byteArrayOf(), 75), decryptString(byteArrayOf(), 167) + url)
        // Releases any earlier transfer before this one starts.
        request?.release()
        var lastUpdateTime = 0L
        val startTime = System.currentTimeMillis()

        val callback = object : ProgressCallback {
            override fun update(total: Long, getLong: Long, speed: Long) {
                val now = System.currentTimeMillis()
                // Publish at most once every 50 ms.
                if (now - lastUpdateTime < 50) return
                lastUpdateTime = now
                val elapsed = now - startTime
                // This is an average since start, not an instantaneous rate. For example,
                // 2,000,000 received after 500 ms gives 2,000,000 / 0.5 = 4,000,000.
                val realSpeed = (getLong / (elapsed / 1000f)).toLong()
                Logger.i(decryptString(byteArrayOf(), 140), com.tk.pws.StringDecoder.decode(byteArrayOf(), 15) + realSpeed)
                // Uses postValue so that updates can arrive off the main thread.
                speedResult.postValue(Resource.success(realSpeed))
            }

            override fun onSuccess(status: Boolean) {
                Logger.i(com.tk.pws.StringDecoder.decode(byteArrayOf(), 189), com.tk.pws.StringDecoder.decode(byteArrayOf(), 218))
                request?.release()
            }

            override fun onClose() {
                continuation.resume(true)
            }

            override fun onFailed(throwable: Throwable) {
                Logger.i(com.tk.pws.StringDecoder.decode(byteArrayOf(), 223), com.tk.pws.StringDecoder.decode(byteArrayOf(), 198))
                // Uses setValue, so this callback must arrive on the main thread.
                speedResult.value = Resource.error(-1, throwable.message)
                request?.release()
            }
        }
        val newRequest = LifecycleRequest(owner)
        newRequest.execute(url, callback)
        request = newRequest
    }

    /**
     * Reads a config value, parses it as ServerUrls and uses its wifiUrl. Falls back to a fixed
     * default when parsing yields null or the URL is empty.
     */
    private fun resolveTarget(): String {
        val configJson = ConfigReader.getValue(com.tk.pws.StringDecoder.decode(byteArrayOf(), 188))
        Logger.i(decryptString(byteArrayOf(), 110), com.tk.pws.StringDecoder.decode(byteArrayOf(), 136) + configJson)
        val wifiUrl = ServerUrls.fromJson(configJson)?.wifiUrl
        Logger.i(decryptString(byteArrayOf(), 29), com.tk.pws.StringDecoder.decode(byteArrayOf(), 3) + wifiUrl)
        return if (wifiUrl.isNullOrEmpty()) com.tk.pws.StringDecoder.decode(byteArrayOf(), 2) else wifiUrl
    }

    fun buildSteps(owner: LifecycleOwner): NamedItemList {
        progress.value = 0f
        val steps = mutableListOf<StepTask>()
        steps.add(StepTask(
            ResourceUtils.getString(R.string.ppm)
        ) {
            resolve()
            progress.value = 30f
            true
        })
        steps.add(StepTask(
            ResourceUtils.getString(R.string.vr1)
        ) {
            scheduleWatchdog()
            // The step reports true whatever awaitPing returns.
            awaitPing(owner)
            progress.value = 60f
            true
        })
        steps.add(StepTask(
            ResourceUtils.getString(R.string.owc)
        ) {
            kotlinx.coroutines.delay(200)
            progress.value = 100f
            true
        })
        return NamedItemList(ResourceUtils.getString(R.string.kxi), "", steps)
    }

    /**
     * Upper bounds are exclusive. For example, 204,800 (200 × 1024) fails the first test and picks
     * the second string, while exactly 1,048,576 falls into the fourth bucket.
     */
    fun formatSize(size: Long): String {
        return when {
            size < 50 * 1024 -> ResourceUtils.getString(R.string.fs8)
            size < 300 * 1024 -> ResourceUtils.getString(R.string.l73)
            size < 1024 * 1024 -> ResourceUtils.getString(R.string.dzj)
            size < 10 * 1024 * 1024 -> ResourceUtils.getString(R.string.m6i)
            else -> ResourceUtils.getString(R.string.nal)
        }
    }
}
