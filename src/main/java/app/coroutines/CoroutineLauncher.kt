package app.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLauncher {
    /**
     * Returns the object itself, so it is the same singleton as referring to CoroutineLauncher
     * directly.
     */
    val instance: CoroutineLauncher get() = this

    fun <T> launch(block: suspend () -> T): Job {
        // Starts on GlobalScope with the Main dispatcher, so the job belongs to no outer scope and
        // stops only when cancelled through the returned Job; the block's result is discarded.
        return GlobalScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }

    fun <T> launchWithHandler(block: suspend () -> T, onError: (Throwable) -> Unit): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch (ex: Throwable) {
                ex.printStackTrace()
                // Runs on the Main dispatcher after the stack trace is printed.
                onError(ex)
            }
        }
    }
}
