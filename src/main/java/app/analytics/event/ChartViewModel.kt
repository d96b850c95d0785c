/*
 * Collects parameters for analytics and ad-lifecycle events and forwards them through
 * TelemetryFacade.track or EventDispatcher.logEvent. register() adds SinkState as a sink on
 * ActivityHelper and adds a SinkObserver to HookRegistry. SinkObserver fills each tracked
 * parameter map with lazily built base parameters, the category and status values, and clears
 * ArrayMap parameter maps after tracking. trackAdStage and logEvent turn an ActivityTracker stage
 * or a raw event into a name and a parameter map, then hand them to dispatch. SinkState keeps
 * per-event counters in CachedKeyValue and can mark milestones and activate AppSession when
 * counters or name prefixes match.
 */
package app.analytics.event

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ad.listener.AdHandle
import app.ad.util.time.CalendarUtil
import app.ad.util.time.ServerTime
import app.request.core.AppInitializer
import app.ads.request.config.slot.ActivityTracker
import app.ads.request.config.slot.AdSlot
import app.ads.request.config.slot.AdUnit
import app.ads.request.config.slot.ParamEntry
import app.ads.request.config.slot.RequestBuilder
import app.analytics.session.AppSession
import app.cache.key.CacheStatsManager
import app.cache.key.StatusRecord
import app.codec2.decryptString
import app.errors.AtomicFlag
import app.events.core.EventDispatcher
import app.events.core.EventSink
import app.events.core.TelemetryFacade
import app.events.core.TrackInterceptor
import app.events.core.hooks.HookRegistry
import app.events.core.sinks.ActivityHelper
import app.storage.kv.CachedKeyValue
import com.tk.pws.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 统计事件上报：拼装事件参数，并经由 [TelemetryFacade] 与 [EventDispatcher] 发送。
 */
object ChartViewModel {

    /**
     * 记录服务器时间，并缓存其格式化结果（供 [appendStatusParams] 使用）。
     */
    private class Clock {
        /**
         * Last server time that was formatted; stays 0 until appendStatusParams sees a positive
         * server time.
         */
        var timestamp: Long = 0
        var formatted: String = ""

        /**
         * Synchronized on this Clock, so two threads cannot format and write the cached text at
         * the same time.
         */
        @Synchronized
        fun update() {
            // A new SimpleDateFormat is built on every update, so no formatter instance is shared
            // between calls.
            val sdf = SimpleDateFormat(decryptString(byteArrayOf(), 246), Locale.getDefault())
            formatted = sdf.format(Date(timestamp))
        }
    }

    /**
     * Empty until the first beforeTrack calls initBaseParams; it is replaced by a new map, never
     * changed in place.
     */
    private var baseParams: Map<String, String> = emptyMap()
    private val sinkState: SinkState = SinkState()
    private val clock: Clock = Clock()

    /**
     * Fills a local map first and assigns it at the end, so readers see either the empty map or
     * the complete one.
     */
    private fun initBaseParams() {
        val map = ArrayMap<String, String>()
        map[StringDecoder.decode(byteArrayOf(), 222)] = AppSession.launchCount().toString()
        map[StringDecoder.decode(byteArrayOf(), 19)] = decryptString(byteArrayOf(), 183)
        map[StringDecoder.decode(byteArrayOf(), 81)] = StringDecoder.decode(byteArrayOf(), 216)
        baseParams = map
    }

    private fun currentKey(): String = CacheStatsManager.getInstance().currentKey()

    /**
     * Overwrites any existing values under the two status keys in the caller's map.
     */
    private fun appendStatusParams(map: MutableMap<String, Any>) {
        val record: StatusRecord = CacheStatsManager.getInstance().snapshot(false)
        val serverTime = ServerTime.current()
        if (serverTime > 0L) {
            /**
             * The date is reformatted only when the server time has changed. For example, two
             * calls with the same value format once, and a value of 0 skips the clock entirely.
             */
            if (clock.timestamp != serverTime) {
                clock.timestamp = serverTime
                clock.update()
            }
            CalendarUtil.checkSameDay(serverTime).first
        }
        // Runs whether or not a positive server time was available.
        ServerTime.refresh()
        map[StringDecoder.decode(byteArrayOf(), 157)] = record.totalRetries()
        map[StringDecoder.decode(byteArrayOf(), 64)] = record.totalScore
    }

    fun register() {
        val sink = sinkState
        // The sink is added only when tryAcquire succeeds on the shared flag; the interceptor
        // registration below is not gated by it.
        if (sink.registeredFlag.tryAcquire()) {
            ActivityHelper.getInstance().addSink(sink)
        }
        HookRegistry.getInstance().addListener(SinkObserver())
    }

    class SinkObserver : TrackInterceptor {
        override fun beforeTrack(event: String, category: String, label: String, params: MutableMap<String, Any>) {
            // Lazy init on first use; the lock is on this observer instance.
            if (baseParams.isEmpty()) {
                synchronized(this) {
                    initBaseParams()
                }
            }
            // Base entries are copied over the caller's entries, so a caller value under a base
            // key is replaced.
            params.putAll(baseParams)
            params.putAll(params)
            // Written after the base entries, so the category wins over any base value with the
            // same key.
            params[decryptString(byteArrayOf(), 155)] = category
            appendStatusParams(params)
        }

        /**
         * Clears only ArrayMap instances, such as those built by collectParams, so callers must
         * not reuse such a map after tracking.
         */
        override fun afterTrack(event: String, category: String, label: String, params: MutableMap<String, Any>) {
            if (params is ArrayMap<*, *>) {
                params.clear()
            }
        }
    }

    class SinkState : EventSink {
        val registeredFlag: AtomicFlag = AtomicFlag()
        val store: CachedKeyValue = CachedKeyValue.getInstance()
        /**
         * Maps an event name to its store key, formed as a fixed prefix followed by the event
         * name.
         */
        val counterKeys: HashMap<String, String>
        val prefixes: List<String>

        /**
         * Forwards to countEvent with no extra data.
         */
        override fun send(eventKey: String) {
            countEvent(eventKey, emptyMap())
        }

        init {
            val mappings = listOf<String>()
            val map = HashMap<String, String>()
            for (key in mappings) {
                map[key] = decryptString(byteArrayOf(), 215) + key
            }
            this.counterKeys = map
            val revenuePrefixes = listOf<String>()
            this.prefixes = revenuePrefixes
        }

        override fun setSampleRate(value: Int) {
        }

        override fun setRetryCount(value: Int) {
        }

        override fun setBatchSize(value: Int) {
        }

        override fun sendEvent(event: String, key: String, payload: String, data: Map<String, Any>) {
            countEvent(event, data)
        }

        // 按事件累计计数，首次命中时标记并在满足条件时激活会话
        private fun countEvent(event: String, data: Map<String, Any>) {
            // Only the first matching prefix in list order is kept as revenueLabel.
            val mapped = counterKeys[event]
            var revenueLabel: String? = null
            for (prefix in prefixes) {
                if (event.startsWith(prefix)) {
                    revenueLabel = prefix
                    break
                }
            }

            // Events with no counter key and no matching prefix leave the store untouched.
            if ((mapped == null || mapped.isEmpty()) && (revenueLabel == null || revenueLabel.isEmpty())) {
                return
            }

            // With a counter key, the stored value is incremented and written back. For example, a
            // stored 2 becomes 3 and baseCount is 3; without a key, baseCount is 0 and nothing is
            // written.
            val baseCount = if (mapped.isNullOrEmpty()) {
                0
            } else {
                val newCount = store.getInt(mapped, 0) + 1
                store.putInt(mapped, newCount)
                newCount
            }

            var triggered = false
            when (event) {
                decryptString(byteArrayOf(), 60) -> {
                    // baseCount 1 means this is the first counted occurrence, so the milestone is
                    // marked only once per stored counter.
                    if (baseCount == 1) {
                        MilestoneTracker.mark(StringDecoder.decode(byteArrayOf(), 142))
                        triggered = true
                    }
                }
                StringDecoder.decode(byteArrayOf(), 167) -> {
                    val loadType = data[StringDecoder.decode(byteArrayOf(), 222)]
                    // Only loads whose data value equals the given constant advance the load
                    // counter; the milestone fires when that counter reads 1 right after the
                    // increment.
                    if (loadType == StringDecoder.decode(byteArrayOf(), 134)) {
                        setLoadCount(loadCount() + 1)
                        if (loadCount() == 1) {
                            MilestoneTracker.mark(decryptString(byteArrayOf(), 233))
                            triggered = true
                        }
                    }
                }
                StringDecoder.decode(byteArrayOf(), 217) -> {
                    if (baseCount >= 1) {
                        // triggered takes the result of mark first, then is forced true when the
                        // impression counter still reads 0.
                        triggered = MilestoneTracker.mark(decryptString(byteArrayOf(), 69))
                        if (impressionCount() == 0) {
                            setImpressionCount(impressionCount() + 1)
                            triggered = true
                        }
                    }
                }
            }

            // Short-circuit order means mark is called only for events that matched a prefix.
            val prefixTriggered = !revenueLabel.isNullOrEmpty() && event.startsWith(revenueLabel) &&
                MilestoneTracker.mark(decryptString(byteArrayOf(), 67))
            // The session is activated only when a milestone fired and AppInitializer.context is
            // set.
            if ((prefixTriggered || triggered) && AppInitializer.context != null) {
                AppSession.setActivated(true)
            }
        }

        /**
         * These getters read the store and return 0 when a key was never written.
         */
        fun openCount() = store.getInt(decryptString(byteArrayOf(), 199), 0)

        fun sessionCount() = store.getInt(StringDecoder.decode(byteArrayOf(), 229), 0)

        fun clickCount() = store.getInt(StringDecoder.decode(byteArrayOf(), 161), 0)

        fun loadCount() = store.getInt(StringDecoder.decode(byteArrayOf(), 92), 0)

        fun setLaunchCount(value: Int) {
            store.putInt(decryptString(byteArrayOf(), 22), value)
        }

        fun impressionCount(): Int = store.getInt(StringDecoder.decode(byteArrayOf(), 79), 0)

        fun setImpressionCount(value: Int) {
            store.putInt(StringDecoder.decode(byteArrayOf(), 218), value)
        }

        fun setLoadCount(value: Int) {
            store.putInt(decryptString(byteArrayOf(), 63), value)
        }

        fun setRetentionCount(value: Int) {
            store.putInt(StringDecoder.decode(byteArrayOf(), 6), value)
        }

    }

    /**
     * LOADED both logs an event and notifies AdEventReporter. REQUEST and LOAD_FAILED only log,
     * and SHOWN and CLICKED only notify.
     */
    fun trackAdStage(sinkParam: RequestBuilder, type: ActivityTracker, entry: ParamEntry? =
        null, data: Map<String, Any> = emptyMap()) {
        val event = when (type) {
            ActivityTracker.REQUEST -> StringDecoder.decode(byteArrayOf(), 26)
            ActivityTracker.LOADED -> decryptString(byteArrayOf(), 98)
            ActivityTracker.LOAD_FAILED -> decryptString(byteArrayOf(), 117)
            else -> null
        }
        // With no entry, the placement key is empty, and logEvent then skips adding it.
        val placementKey = entry?.key ?: ""
        if (event != null) {
            logEvent(sinkParam, event, placementKey, data)
        }
        when (type) {
            // For LOADED, SHOWN and CLICKED, sinkParam must also be an AdHandle, or the cast
            // throws ClassCastException.
            ActivityTracker.LOADED -> AdEventReporter.onLoaded(
                sinkParam as AdHandle, placementKey)
            ActivityTracker.SHOWN -> AdEventReporter.onShown(
                sinkParam as AdHandle, placementKey)
            ActivityTracker.CLICKED -> AdEventReporter.onClicked(
                sinkParam as AdHandle, placementKey)
            else -> {}
        }
    }

    fun logEvent(
        sinkParam: RequestBuilder,
        event: String,
        placementKey: String = "",
        data: Map<String, Any> = emptyMap()
    ) {
        val builder = buildEventName(sinkParam, event)
        // Starts from the config that the RequestBuilder writes into a fresh ArrayMap.
        val params = collectParams(sinkParam)
        val extraEmpty = data.isEmpty()
        if (!extraEmpty) {
            // Caller data replaces config entries that share a key.
            params.putAll(data)
        }
        if (placementKey.isNotEmpty()) {
            params[StringDecoder.decode(byteArrayOf(), 151)] = placementKey
        }
        if (data.isNotEmpty()) {
            params.putAll(data)
        }
        // Sent under one fixed category string.
        dispatch(builder, decryptString(byteArrayOf(), 49), params)
    }

    fun dispatch(event: String, category: String, params: Map<String, Any>) {
        val facade = TelemetryFacade.Instance
        facade.track(
            event, category,
            // The known categories are the two that the facade names.
            if (facade.isIgnoredEvent(category)) StringDecoder.decode(byteArrayOf(), 214)
            else StringDecoder.decode(byteArrayOf(), 145),
            params
        )
    }

    /**
     * Writes into the caller's map, replacing earlier values under these keys; action is stored as
     * its decimal text.
     */
    fun putResult(
        action: Int,
        conclusion: String,
        map: MutableMap<String, Any>
    ) {
        map[decryptString(byteArrayOf(), 153)] = action.toString()
        map[StringDecoder.decode(byteArrayOf(), 25)] = conclusion
    }

    /**
     * Returns a new ArrayMap on every call; an argument that is not a RequestBuilder yields an
     * empty map.
     */
    fun collectParams(sinkParam: Any): MutableMap<String, Any> {
        val map = ArrayMap<String, Any>()
        if (sinkParam is RequestBuilder) {
            sinkParam.applyConfig(map)
        }
        return map
    }

    /**
     * A null owner yields the default label. RESUMED, the highest state, gets one label and
     * DESTROYED another. INITIALIZED, CREATED and STARTED share the third.
     */
    fun lifecycleLabel(owner: LifecycleOwner?): String {
        var state = decryptString(byteArrayOf(), 121)
        if (owner != null) {
            val s = owner.getLifecycle().getCurrentState()
            state = when {
                s.isAtLeast(Lifecycle.State.RESUMED) -> StringDecoder.decode(byteArrayOf(), 21)
                s == Lifecycle.State.DESTROYED -> decryptString(byteArrayOf(), 193)
                else -> decryptString(byteArrayOf(), 115)
            }
        }
        return state
    }

    fun buildEventName(sinkParam: Any, event: String): String {
        val category = when (sinkParam) {
            is Map<*, *> -> {
                sinkParam[StringDecoder.decode(byteArrayOf(), 21)]?.toString() ?: ""
            }
            is AdHandle -> {
                sinkParam.getDimensions().second as String
            }
            is AdSlot -> sinkParam.slotName()
            is AdUnit -> sinkParam.unitName()
            is ParamEntry -> sinkParam.value
            else -> decryptString(byteArrayOf(), 164)
        }
        // The returned name is a fixed prefix followed by the event.
        return StringDecoder.decode(byteArrayOf(), 244) + event
    }

    /**
     * Builds a three-entry map: the action as decimal text, the conclusion and the path.
     */
    fun buildActionParams(
        action: Int,
        conclusion: String,
        path: String
    ): ArrayMap<String, String> = arrayMapOf(
        decryptString(byteArrayOf(), 13) to action.toString(),
        StringDecoder.decode(byteArrayOf(), 157) to conclusion,
        decryptString(byteArrayOf(), 167) to path
    )


    /**
     * Tracks the value with fixed category and label strings and no parameters.
     */
    fun trackEvent(value: String) {
        TelemetryFacade.Instance.track(value, decryptString(byteArrayOf(), 24),
            decryptString(byteArrayOf(), 165), emptyMap())
    }

    fun reportToDispatcher(sinkParam: RequestBuilder, type: ActivityTracker) {
        // Nothing is reported while ActivityHelper is disabled.
        if (!ActivityHelper.getInstance().isEnabled()) {
            return
        }
        // LOAD_FAILED, CLICKED and any other stage map to null and are not reported here.
        val event = when (type) {
            ActivityTracker.REQUEST -> decryptString(byteArrayOf(), 33)
            ActivityTracker.LOADED -> StringDecoder.decode(byteArrayOf(), 115)
            ActivityTracker.SHOWN -> decryptString(byteArrayOf(), 10)
            ActivityTracker.CLOSED -> StringDecoder.decode(byteArrayOf(), 56)
            ActivityTracker.SHOW_FAILED -> decryptString(byteArrayOf(), 42)
            ActivityTracker.REWARDED -> StringDecoder.decode(byteArrayOf(), 70)
            else -> null
        }
        if (event.isNullOrEmpty()) {
            return
        }
        val payload = ArrayMap<String, Any>()
        sinkParam.applyConfig(payload)
        // When the configured payload lacks the checked key, a default entry is written.
        if (!payload.containsKey(StringDecoder.decode(byteArrayOf(), 64))) {
            payload[decryptString(byteArrayOf(), 236)] = decryptString(byteArrayOf(), 98)
        }
        // The stage's numeric code is sent as text.
        payload[StringDecoder.decode(byteArrayOf(), 197)] = type.code.toString()
        val dispatcher = EventDispatcher.instance
        val stringParams = HashMap<String, String>(payload.size)
        val converted = TelemetryFacade.Instance.encodeParams(payload, stringParams)
        // The cast requires encodeParams to return a HashMap; another map type would throw
        // ClassCastException.
        dispatcher.logEvent(event, converted as HashMap<String, String>)
        // The payload is cleared once the dispatcher call returns.
        payload.clear()
    }

}
