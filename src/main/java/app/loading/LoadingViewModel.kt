/*
 * Paces a loading step: awaitMinimumLoad's coroutine starts the progress ticker, calls
 * repository.fetchScore, then waits on the public ready flag for what remains of an 8-second
 * minimum before reporting true. Both jobs are replaced on restart and cancelled in onCleared.
 */
package app.loading

import androidx.lifecycle.MutableLiveData
import app.auth.verify.ScoreProvider
import app.core.model.ValueCallback2
import app.res.launch
import app.ui.base2.BaseViewModel
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class LoadingViewModel(private val repository: ScoreProvider) : BaseViewModel() {
    private var timeoutJob: Job? = null

    private var progressJob: Job? = null

    private val progressData = MutableLiveData<Float>()

    fun onProgress() = progressData

    private fun onStartProgress() {
        progressJob?.cancel().also {
            progressJob = launch {
                delay(50)
                // Adds 5 per 50 ms tick and clamps at 99, so from 0 it hits 95 after 19 ticks,
                // then holds at 99 until cancelled.
                while (true) {
                    var progress = progressData.value ?: 0f
                    if (progress <= 99f) progress += 5f
                    progressData.value = if (progress >= 99f) 99f else progress
                    delay(50)
                }
            }
        }
    }

    var ready: Boolean = false

    /**
     * Polls the flag every 100 ms and returns false if the timeout elapses first.
     */
    private suspend fun ready(timeout: Long = 5 * 1000): Boolean = withTimeoutOrNull(timeout) {
        while (!ready) delay(100)
        true
    } ?: false

    fun awaitMinimumLoad(callback: ValueCallback2<Boolean>) {
        timeoutJob?.cancel().also {
            timeoutJob = launch {
                val startTime = System.currentTimeMillis()
                onStartProgress()
                repository.fetchScore()

                val current = System.currentTimeMillis() - startTime
                val minLoad = 8000L
                // Example: if the fetch takes 3000 ms, ready waits up to 5000 ms; its result is
                // ignored and the callback gets true either way.
                if (current < minLoad) {
                    // Wait for the ready flag, but no longer than the rest of the minimum load time
                    ready(minLoad - current)
                }
                callback.accept(true)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        timeoutJob?.cancel().also {
            progressJob?.cancel()
        }
    }
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 187)
    }
}
