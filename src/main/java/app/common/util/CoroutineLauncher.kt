/*
 * Runs suspend blocks as coroutines on one shared main scope, catching whatever the block throws
 * so its stack trace is printed instead of propagating; the handler variant also passes the error
 * to a callback.
 */
package app.common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Coroutine launcher on a shared main scope,
 * also robust for exception and has error handler
 */
object CoroutineLauncher {
    val instance: CoroutineLauncher get() = this

    /**
     * Created on the first launch and reused by every later one.
     */
    private val mainScope by lazy { MainScope() }

    private fun scope(): CoroutineScope {
        return mainScope
    }

    fun <T> launch(
        block: suspend () -> T
    ): Job {
        return scope().launch {
            runCatching {
                block()
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun <T> launchWithHandler(
        block: suspend () -> T,
        onError: (throwable: Throwable) -> Unit
    ): Job {
        return scope().launch {
            runCatching {
                block()
            }.onFailure {
                it.printStackTrace()
                // Called after printing, on the same coroutine.
                onError(it)
            }
        }
    }
}
