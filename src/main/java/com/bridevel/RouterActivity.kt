/*
 * Reads a launch mode, URL and title from the starting intent, then queues two tasks and drains
 * the queue on the activity's lifecycle scope. The first task suspends until the work for the mode
 * completes: a splash fragment emits, a loaded activity reports DONE or RETRY, or it resumes at
 * once for any other mode. The second task looks up a route path for the URL and title and, if one
 * comes back, sets a cached flag and navigates to it.
 */
package com.bridevel

import app.logging2.AppLogger
import app.ui.base6.BaseActivity2
import app.navigation.arouter.ArouterContext
import app.cache.scheduler.ExpiringCache
import app.cache.scheduler.TaskQueue
import app.base.framework.resources.strings.table.EventTitles
import app.core.model.ValueCallback2
import app.page.model.ClickEvent
import app.core.ui.feature.SplashFragment
import app.dialog.prompt.ActivityRouter
import app.navigation2.StatusBarUtils
import app.platform.router.android.inject.Router2
import app.codec2.decryptString
import app.config.ConfigStore
import app.service.core.config.route.LaunchMode
import app.monitor.core.EventLogger
import io.reactivex.rxjava3.kotlin.subscribeBy
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RouterActivity : BaseActivity2() {

    companion object {
        private val TAG get() = com.tk.pws.StringDecoder.decode(byteArrayOf(), 243)
        private val logger get() = AppLogger.getLoggerByTag(TAG)
    }

    @JvmField
    var mode: String = ""
    @JvmField
    var url: String = ""
    @JvmField
    var title: String = ""

    override fun setupContent() {
        Router2.getInstance().register(this)
        // A missing extra becomes an empty string, so none of these fields is ever null.
        mode = intent.getStringExtra(com.tk.pws.StringDecoder.decode(byteArrayOf(), 254)) ?: ""
        url = intent.getStringExtra(com.tk.pws.StringDecoder.decode(byteArrayOf(), 205)) ?: ""
        title = intent.getStringExtra(com.tk.pws.StringDecoder.decode(byteArrayOf(), 169)) ?: ""

        window.let { StatusBarUtils.setImmersiveWindow(it) }

        val scope = lifecycleScope

        val taskQueue = TaskQueue.factory.newQueue()
        taskQueue.enqueue(object : TaskQueue.Task {
            override suspend fun execute(): Boolean = suspendCoroutine { cont ->
                val safeCont = TaskQueue.ResumeOnce(cont)
                // Each branch has to resume the wrapper, otherwise this suspension never
                // completes.
                when (mode) {
                    LaunchMode.SPLASH.value -> {
                        SplashFragment.create()
                            .showInContainer(supportFragmentManager)
                            .subscribeBy { safeCont.resume(true) }
                    }
                    LaunchMode.ACTIVITY.value -> {
                        val target = decryptString(byteArrayOf(), 132)
                        // The handler resumes only on DONE or RETRY. CONTENT and ERROR only set an
                        // event title, and null or any other value does nothing, so the task stays
                        // suspended.
                        ActivityRouter.instance.load(this@RouterActivity, target, ResultHandler(safeCont)::accept)
                    }
                    else -> safeCont.resume(true)
                }
            }
        })
        taskQueue.enqueue(object : TaskQueue.Task {
            override suspend fun execute(): Boolean {
                // The lookup hands back the route path through a callback, and execute returns
                // false without waiting for it.
                ConfigStore.DEFAULT.getInstance().lookup(url, title) { routerPath ->
                    if (routerPath.isNotEmpty()) {
                        // The flag is stored only when a non-empty route path was found, before
                        // navigating.
                        ExpiringCache.getInstance().put(com.tk.pws.StringDecoder.decode(byteArrayOf(), 88), true)
                        val arouterContext = ArouterContext(this@RouterActivity)
                        arouterContext.router.build(routerPath).apply {
                            finish()
                            navigation(arouterContext.baseContext)
                        }
                    }
                }
                return false
            }
        })
        scope.launch {
            // Draining runs on lifecycleScope, so it is cancelled when the activity is destroyed.
            taskQueue.drain()
        }
    }

    /**
     * Adapts the loaded activity's click-event callback to the first task's continuation.
     */
    private class ResultHandler(private val continuation: kotlin.coroutines.Continuation<Boolean>) : ValueCallback2<ClickEvent?> {
        override fun accept(result: ClickEvent?) {
            logger.warnMessage(decryptString(byteArrayOf(), 167) + result)
            when (result) {
                ClickEvent.CONTENT -> EventLogger.setTitle(EventTitles.contentTitle())
                ClickEvent.ERROR -> EventLogger.setTitle(EventTitles.errorTitle())
                ClickEvent.DONE, ClickEvent.RETRY -> continuation.resume(true)
                else -> {}
            }
        }
    }

}
