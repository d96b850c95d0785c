/*
 * Starts an SDK module through the StartupModule lifecycle, and setDebug is the only callback that
 * does real work. It reads the app key from AppStarter. In debug mode it registers a local
 * broadcast receiver, then asks StartupGate whether startup may proceed, and runs initializeSdk
 * plus further broadcasts only on a positive answer. Otherwise it initializes directly on the IO
 * dispatcher. initializeSdk looks up a TargetClassHolder, broadcasts the app key and target class
 * name through EventBroadcaster, sets AtomicFlag, and may record a first-run title guarded by a
 * PreferenceStore boolean.
 */
package com.telvitor.startup

import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.tk.pws.StringCipher as StringCodec
import app.logging2.AppLogger
import app.db.PreferenceStore
import app.monitor.core.AppStarter
import app.monitor.core.EventLogger
import app.core.common.ValueStore
import app.router.core.service.callback.TargetClassHolder
import app.plugin.manager.StartupModule
import app.marker.ComponentMarker
import app.startup.check.StartupGate
import app.flags.AtomicFlag
import app.bootstrap.AppServiceProvider

import com.selnedor.ui.EventBroadcaster
import com.tk.pws.StringDecoder
import com.feature.broadcast.BroadcastSender

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SdkStarter : StartupModule, ComponentMarker {

    /**
     * The logger is created on first use, so the first log call in initWithContext or setDebug
     * triggers AppLogger.getLogger.
     */
    private val logger by lazy { AppLogger.getLogger(StringDecoder.decode(byteArrayOf(), 105)) }

    @SuppressLint("CheckResult")
    private fun initializeSdk(context: Context, appKey: String, trackFirstRun: Boolean) {
        logger.traceMessageDefault(StringCodec.decode(byteArrayOf(), 125) + appKey)
        // Any throwable from ValueStore, or a value of another type, turns into null here, and
        // initialization continues without a holder.
        val holder = try {
            ValueStore.getValue<Any>(StringCodec.decode(byteArrayOf(), 190)) as? TargetClassHolder
        } catch (e: Throwable) {
            null
        }
        if (holder == null) {
            logger.traceMessageDefault(StringDecoder.decode(byteArrayOf(), 153))
        }
        // When the holder or its target class is null, openDialog is null. The log line then
        // appends "null", and sendOpenDialog receives null.
        val openDialog = holder?.getTargetClass()?.name
        logger.traceMessageDefault(StringCodec.decode(byteArrayOf(), 159) + openDialog)
        StringCodec.decode(byteArrayOf(), 161)
        EventBroadcaster.sendResult(context, appKey, null)
        EventBroadcaster.sendOpenDialog(context, openDialog)

        // The flag is set after both EventBroadcaster calls, whether or not the holder lookup
        // succeeded.
        AtomicFlag.set()

        // Callers pass setDebug's debug flag here, so only the debug path can record the first-run
        // title.
        if (trackFirstRun) {
            val preferenceStore = PreferenceStore.instance
            // The stored boolean defaults to false when absent, so the title is set while the key
            // has never been written or holds false.
            if (!preferenceStore.getBoolean(StringCodec.decode(byteArrayOf(), 113), false)) {
                EventLogger.instance.setTitle(StringCodec.decode(byteArrayOf(), 113));
                preferenceStore.putBoolean(StringCodec.decode(byteArrayOf(), 56), true)
            }
        }
    }

    /**
     * attach, onCreate and setPriorityLevel do nothing, and initWithContext only logs; startup
     * work begins in setDebug.
     */
    override fun attach(app: Application) {
    }

    override fun initWithContext(app: Application, context: Context, debug: Boolean) {
        logger.traceMessageDefault(StringCodec.decode(byteArrayOf(), 227))

    }


    override fun setDebug(app: Application, debug: Boolean) {
        logger.traceMessageDefault(StringDecoder.decode(byteArrayOf(), 173))
        
        // 获取 appKey
        val appKey = AppStarter.instance.getAppInfoInstance().getAppKey()
        
        // The receiver is registered before the gate check, so it is listening before any
        // initialization in this branch runs.
        if (debug) {
            registerBroadcastReceiver(app)

            StartupGate.checkAvailability() { result ->
                if (result) {
                    // The GlobalScope coroutine is not tied to any lifecycle and keeps running
                    // after setDebug returns. Its steps run in order: initialize (which sets
                    // AtomicFlag), then the three BroadcastSender calls, then provider.resume.
                    GlobalScope.launch(Dispatchers.IO) {

                        initializeSdk(app, appKey, debug)
                        BroadcastSender.sendLoggedPairBroadcast(app, appKey, null)
                        BroadcastSender.sendFlagBroadcast(app)
                        BroadcastSender.sendSimpleBroadcast(app)
                        val provider = AppServiceProvider.getInstance()
                        provider.resume()


                        EventLogger.instance.setTitle(StringCodec.decode(byteArrayOf(), 249));
                        AppLogger.debugLegacy(StringCodec.decode(byteArrayOf(), 38), StringDecoder.decode(byteArrayOf(), 247))
                    }
                } else {
                    AppLogger.warnLegacy(StringDecoder.decode(byteArrayOf(), 251), StringCodec.decode(byteArrayOf(), 190))
                    EventLogger.instance.setTitle(StringCodec.decode(byteArrayOf(), 102));
                }
            }
        } else {
            // The release path skips the receiver and the gate. Because trackFirstRun is false
            // here, no first-run title is recorded.
            GlobalScope.launch(Dispatchers.IO) {

                initializeSdk(app, appKey, debug)
            }
        }


    }

    /**
     * The fixed priority of 100 is what the module manager reads for this module.
     */
    override fun getPriority(): Int {
        return 100
    }


    override fun onCreate(app: Application) {

    }

    override fun setPriorityLevel(app: Application, priority: Int) {
    }

    // Listens for the two local actions and reports their results once
    private fun registerBroadcastReceiver(context: Context) {
        // LocalBroadcastManager delivers only broadcasts sent through its own instance inside this
        // process.
        val filter = IntentFilter()
        val firstAction = StringCodec.decode(byteArrayOf(), 117)
        val secondAction = StringCodec.decode(byteArrayOf(), 71)
        filter.addAction(firstAction)
        filter.addAction(secondAction)
        LocalBroadcastManager.getInstance(context).registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    logger.traceMessageDefault(StringCodec.decode(byteArrayOf(), 90) + intent?.action)
                    // Actions are matched by string equality, so a null intent or any other action
                    // falls through without doing anything.
                    when (intent?.action) {
                        secondAction -> {
                            // -1 stands for a missing extra.
                            val captchaResult = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 205), -1)
                            EventLogger.logEvent(
                                StringDecoder.decode(byteArrayOf(), 238),
                                mapOf(StringCodec.decode(byteArrayOf(), 211) to captchaResult.toString())
                            )
                        }

                        firstAction -> {
                            val result = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 143), -1)
                            // A missing extra yields null. It becomes the fallback string in the
                            // event map and "" in logUserEvent.
                            val openDialog = intent.getStringExtra(StringCodec.decode(byteArrayOf(), 155))
                            logger.traceMessageDefault(StringDecoder.decode(byteArrayOf(), 154) + result)
                            val preferenceStore = PreferenceStore.instance
                            // Both events are logged only while this preference is false or unset.
                            if (!preferenceStore.getBoolean(StringCodec.decode(byteArrayOf(), 126), false)) {

                                EventLogger.logEvent(
                                    StringDecoder.decode(byteArrayOf(), 3),
                                    mapOf(
                                        StringCodec.decode(byteArrayOf(), 116) to result.toString(),

                                        StringCodec.decode(byteArrayOf(), 176) to (openDialog ?: StringCodec.decode(byteArrayOf(), 141))
                                    )
                                )
                                EventLogger.instance.logUserEvent(StringDecoder.decode(byteArrayOf(), 182), "", "", openDialog ?: "")
                                preferenceStore.putBoolean(StringDecoder.decode(byteArrayOf(), 190), true)
                            }
                        }
                    }
                }
            },
            filter
        )
    }

    companion object {
        @JvmField
        val MODULE_NAME: String = StringDecoder.decode(byteArrayOf(), 148)

        @JvmField
        val MODULE_TAG: String = StringDecoder.decode(byteArrayOf(), 19)

        @JvmField
        val MODULE_KEY: String = StringCodec.decode(byteArrayOf(), 194)
    }
}
