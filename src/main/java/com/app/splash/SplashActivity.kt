package com.app.splash

import android.os.Bundle
import androidx.lifecycle.whenResumed
import app.codec2.decryptString
import app.core.base.ui.activity.common.view.ChartViewModel
import app.model.OverlayConfig
import app.core.data.service.Logger
import app.cache.Navigator
import app.ui.animation.overlay.AppState
import app.monitor.core.EventLogger
import app.page.controller.Route
import app.page.model.PageSession
import app.page.model.ClickEvent
import app.navigation2.AppLog2
import app.dialog.prompt.ActivityRouter
import app.support.kit.tools.lifecycle.ready.gate.ReadyGate
import app.logging2.AppLogger
import com.tk.pws.StringDecoder
import com.ixbevia.PageSpec.PageParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : ChartViewModel() {

    private var launched    = false
    private var finishing   = false
    private var startTime   = 0L
    private var delayJob: Job? = null
    private var userInfo: OverlayConfig?  = null
    private val logTag = decryptString(byteArrayOf(), 110)

    private fun cancelDelayJob() {
        delayJob?.cancel()
        delayJob = null
    }

    // Closes the screen once the delay runs out, unless the job is cancelled first.
    private fun scheduleDelayedFinish(delay: Long) {
        AppLog2.instance.logDebug(logTag, StringDecoder.decode(byteArrayOf(), 128) + delay)
        if (delay <= 0) return

        delayJob = activityScope().launch(Dispatchers.Main) {
            delay(delay)
            AppLog2.instance.logDebug(logTag, StringDecoder.decode(byteArrayOf(), 39))
            finish()
        }
    }
    override fun initData() {
        super.initData()
        val engine = Logger.provider.engine()
        engine.record(StringDecoder.decode(byteArrayOf(), 33))
        launched = true
        userInfo = AppState.session
        EventLogger.instance.logUserEvent(
            StringDecoder.decode(byteArrayOf(), 161),
            userInfo?.name ?: decryptString(byteArrayOf(), 150),
            decryptString(byteArrayOf(), 129),
            StringDecoder.decode(byteArrayOf(), 175)
        )
        scheduleDelayedFinish(5000)
        activityScope().launch {
            whenResumed {
                AppLogger.debugLegacy(logTag, StringDecoder.decode(byteArrayOf(), 50))
                delay(500)
                AppLogger.debugLegacy(logTag, decryptString(byteArrayOf(), 194))
                ReadyGate.with(this@SplashActivity).whenReady { navigateNext() }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isTrackingEnabled()) {
            startTime = System.currentTimeMillis()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if (!finishing && launched) {
            EventLogger.instance.logUserEvent(
                StringDecoder.decode(byteArrayOf(), 131),
                userInfo?.name.orEmpty(),
                decryptString(byteArrayOf(), 128),
                StringDecoder.decode(byteArrayOf(), 131)
            )
        }

        if (isTrackingEnabled()) {
            onExitCleanup()
        }
    }

    private fun onExitCleanup() {
    }

    private fun navigateNext() {
        try {
            AppLog2.instance.logDebug(logTag, decryptString(byteArrayOf(), 76))
            val target = AppState.appName

            if (target.isNullOrEmpty()) {
                AppLog2.instance.logError(logTag,  StringDecoder.decode(byteArrayOf(), 164))
                finish()
                return
            }

            val allowed = ActivityRouter.instance.isReady(target)

            if (!allowed) {
                EventLogger.instance.logUserEvent(
                    decryptString(byteArrayOf(), 246),
                    userInfo?.name.orEmpty(),
                    StringDecoder.decode(byteArrayOf(), 186),
                    decryptString(byteArrayOf(), 199)
                )
                finish()
                return
            }

            EventLogger.instance.logUserEvent(
                StringDecoder.decode(byteArrayOf(), 122),
                userInfo?.name.orEmpty(),
                StringDecoder.decode(byteArrayOf(), 12),
                decryptString(byteArrayOf(), 248)
            )

            val params = PageParams(target)
            params.url = userInfo?.caption
            params.title = userInfo?.description
            val content = userInfo?.text ?: "" // the overlay's content is its text

            Navigator.launch(
                this,
                params,
                false,
                content
            ) { handleResult(it) }

        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    private fun handleResult(result: Route<PageSession>) {
        AppLog2.instance.logDebug(logTag, decryptString(byteArrayOf(), 235) + result)

        when (result.event) {
            ClickEvent.SHOWN -> {
                EventLogger.instance.logUserEvent(
                    decryptString(byteArrayOf(), 118),
                    userInfo?.name.orEmpty(),
                    decryptString(byteArrayOf(), 179),
                    decryptString(byteArrayOf(), 73)
                )
                cancelDelayJob()
            }

            ClickEvent.CLOSED -> {
                finishing = true
                EventLogger.instance.logUserEvent(
                    decryptString(byteArrayOf(), 187),
                    userInfo?.name.orEmpty(),
                    decryptString(byteArrayOf(), 182),
                    StringDecoder.decode(byteArrayOf(), 3)
                )
                finish()
            }

            ClickEvent.FAILED -> {
                EventLogger.instance.logUserEvent(
                    StringDecoder.decode(byteArrayOf(), 207),
                    userInfo?.name.orEmpty(),
                    decryptString(byteArrayOf(), 209),
                    decryptString(byteArrayOf(), 32)
                )
                finish()
            }

            ClickEvent.CLICKED -> {
                EventLogger.instance.logUserEvent(
                    decryptString(byteArrayOf(), 80),
                    userInfo?.name.orEmpty(),
                    StringDecoder.decode(byteArrayOf(), 106),
                    StringDecoder.decode(byteArrayOf(), 86)
                )
                setActiveState(false)
            }

            else -> {
            }
        }
    }
}
