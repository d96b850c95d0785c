/*
 * Drives one ad load request through a gate check, a keyed fetch, lifecycle-bound display and a
 * timeout watcher, and publishes each step as an EventType through eventBus. handleRequest checks
 * RequestGate, takes the guard, starts the stopwatch and progress, installs a SessionObserver as
 * listener and calls submitRequest, whose fetched result passes through onSessionCreated to that
 * listener. The observer attaches the handle to a LifecycleOwner once one is resumed, and its
 * ErrorCallback feeds the handle's events back into updateState and analytics. readySession must
 * run before handleRequest, submitRequest and most logging, because requireSessionInfo asserts
 * sessionInfo is non-null. Disconnect, error and CLOSED paths cancel the load request, run the
 * cleanup callback and cancel the watcher job.
 */
package app.session.state

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.config5.ConfigHolder
import ad.session.SessionInfo
import app.ad.host.AdHost
import app.config4.ResultInfo
import app.ad.listener.AdHandle
import app.ads.sdk.api.loaded.ad.StateHolder
import app.ads.request.config.slot.EventType
import app.ads.request.config.slot.IndexedLabel
import app.ads.request.config.slot.RequestBuilder
import app.ads.sdk.api.request.result.Item
import app.errors.AtomicFlag
import app.ads.sdk.coroutines.CoroutineErrors
import app.ads.sdk.coroutines.collectCatching
import app.analytics.event.AnalyticsTracker
import app.cache.store2.CounterCache
import app.ads.sdk.internal.events.RequestEvent
import app.timer.DestroyObserver
import app.ads.sdk.internal.lifecycle.LifecycleTrigger
import app.timer.Stopwatch
import app.request.core.DispatcherHub
import app.ads.sdk.internal.runtime.LoadRequest
import app.ads.sdk.internal.runtime.policy.rules.RequestGate
import app.ads.sdk.internal.runtime.reportTargetOf
import app.ads.sdk.internal.runtime.scope.AppScopes
import app.ads.sdk.internal.runtime.tracking.EventRecorder
import app.ads.sdk.internal.runtime.tracking.ProgressStore
import ads.base.BaseAdListener
import app.fetch.KeyedFetcher
import ads.base.state.AdStateViewModel
import app.config5.LogTag
import app.util.function.PairConsumer
import app.logging.core.Logging
import com.tk.pws.StringDecoder
import com.tk.pws.StringCipher
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Keeps all per-request mutable state in one SessionState and at most one watcher Job; context is
 * the builder returned by getContext, and onSessionCreated and readySession write into it.
 */
open class SessionManager(private val context: RequestBuilder) : SessionInfo {
    /**
     * The view model is handed handleDisconnect and handleError as its two callbacks, so those run
     * the teardown.
     */
    private val eventBus = AdStateViewModel(::handleDisconnect, ::handleError)
    private val scope = DispatcherHub.createMainScope()
    /**
     * Stays empty until setSessionKey; passed to KeyedFetcher and CounterCache.readCount.
     */
    private var sessionKey: String = ""
    /**
     * Null until readySession, so requireSessionInfo throws before that call.
     */
    private var sessionInfo: ResultInfo? = null
    /**
     * startStateWatcher fills this only when it is empty, and restart clears it, so a cancelled
     * job still blocks a new watcher.
     */
    private val job = AtomicReference<Job>()
    private val logger = Logging.forTag(LogTag.tag(StringCipher.decode(byteArrayOf(), 176)))

    /**
     * Shared holder of callbacks, timing and progress read by the manager, SessionObserver and the
     * watcher coroutine.
     */
    class SessionState {
        // Active session reference
        var activeSession: AdHandle? = null

        // Cleanup callbacks
        var onStop: Runnable? = null
        // Set by submitRequest to run the fetcher; runCleanup nulls it so each submit's cleanup
        // runs at most once.
        var onCleanup: Runnable? = null
        // Set by observeLifecycle to an ObserverRemover, which clears it again when run while
        // still installed.
        var onDestroy: Runnable? = null

        // Request timing and progress
        var currentStatus: Stopwatch.Mark? = null
        // Taken from ProgressStore for the request slot; addProgressTo writes both parts, using 0
        // when null.
        var progress: Pair<Int, Int>? = null
        var listener: PairConsumer<AdHandle, AdHost>? = null

        // Guard against concurrency
        val guard = AtomicFlag()

        // True only once a SessionObserver's accept has stored a session, which the watcher uses
        // to spot a request that started but was never shown.
        fun isObserving(): Boolean {
            val observer = listener as? SessionObserver
            return observer?.hasErrorCallback() ?: false
        }

        // Called from close: onStop destroys the handle, onDestroy removes the lifecycle observer;
        // onStop stays set, while onDestroy clears itself through ObserverRemover.
        fun runStopCallbacks() {
            onStop?.run()
            onDestroy?.run()
        }

        fun runCleanup() {
            onCleanup?.run()
            onCleanup = null
        }

        // Fills the given map, or a new one when null, and returns that same map; progress (3, 5)
        // gives values "3" and "5", no progress gives "0" and "0".
        fun addProgressTo(extras: MutableMap<String, Any?>?): MutableMap<String, Any?> {
            return (extras ?: arrayMapOf()).apply {
                put(StringCipher.decode(byteArrayOf(), 154), (progress?.first ?: 0).toString())
                put(StringDecoder.decode(byteArrayOf(), 95), (progress?.second ?: 0).toString())
            }
        }
    }

    private val state = SessionState()

    /**
     * Cleanup stored in onDestroy that detaches the DestroyObserver added by observeLifecycle.
     */
    private class ObserverRemover(
        private val lifecycle: Lifecycle,
        private val observer: DestroyObserver,
        private val manager: SessionManager
    ) : Runnable {
        override fun run() {
            lifecycle.removeObserver(observer)
            // Identity check, so a remover that a later observeLifecycle already replaced does not
            // null the newer one.
            if (manager.state.onDestroy == this) {
                manager.state.onDestroy = null
            }
        }
    }

    /**
     * Listener created per handleRequest; accept picks a LifecycleOwner and decides whether to
     * start observing now, later, or fail.
     */
    inner class SessionObserver : PairConsumer<AdHandle, AdHost> {
        // Listener that reports the shown session's events
        private inner class ErrorCallback : BaseAdListener() {
            var currentSession: AdHandle? = null

            /**
             * Events arriving before accept sets currentSession are dropped.
             */
            override fun handleEvent(event: EventType, errorCode: Int, errorMessage: String) {
                val session = currentSession ?: return
                logger.debug(requireSessionInfo().toString() + StringCipher.decode(byteArrayOf(), 123) + "$event $errorCode,$errorMessage")

                // The state is emitted before analytics, so LiveData, flow collectors and
                // StateCollector see the event even if reporting later throws.
                updateState(event)

                val requestContext = getContext()
                val extras = state.addProgressTo(ArrayMap())
                // An error is attached only for a non-zero code or non-empty message; (0, "") adds
                // nothing.
                if (errorCode != 0 || errorMessage.isNotEmpty()) {
                    AnalyticsTracker.putError(errorCode, errorMessage, extras)
                }
                AnalyticsTracker.reportState(session, event, requestContext, extras)

                // Only error events carry a message into EventRecorder; others pass an empty
                // string.
                val message = if (event.hasError()) {
                    StringCipher.decode(byteArrayOf(), 53) + errorCode + StringCipher.decode(byteArrayOf(), 129) + errorMessage + ")"
                } else ""

                EventRecorder.getInstance().recordEvent(
                    getContext(),
                    requireSessionInfo(),
                    event,
                    session.getAid(),
                    null,
                    session,
                    this@SessionManager,
                    message
                )
                val pending = EventType.PENDING
            }
        }

        private val errorCallback = ErrorCallback()

        /**
         * Stores the session first so handleEvent and isObserving see it even while observation is
         * deferred.
         */
        override fun accept(session: AdHandle, activity: AdHost) {
            errorCallback.currentSession = session

            // Get LifecycleOwner from context or activity
            var owner = getContext().owner
            // The context's owner is preferred; the activity is used only when it implements
            // LifecycleOwner.
            if (owner != null) {
                logger.info(requireSessionInfo().toString() + StringDecoder.decode(byteArrayOf(), 45))
            } else {
                logger.info(requireSessionInfo().toString() + StringCipher.decode(byteArrayOf(), 78))
                owner = activity.getActivity() as? LifecycleOwner
            }

            if (owner == null) {
                logger.warn(requireSessionInfo().toString() + StringCipher.decode(byteArrayOf(), 112))
            }

            // Report analytics event
            val elapsed = state.currentStatus?.elapsed()?.toString() ?: StringCipher.decode(byteArrayOf(), 59)

            AnalyticsTracker.report(
                session,
                StringDecoder.decode(byteArrayOf(), 101),
                getContext().key,
                state.addProgressTo(
                    arrayMapOf<String, Any?>(
                        StringDecoder.decode(byteArrayOf(), 68) to elapsed,
                        StringCipher.decode(byteArrayOf(), 76) to AnalyticsTracker.getName(owner)
                    )
                )
            )

            if (owner != null) {
                val currentState = owner.lifecycle.currentState
                // Resumed owners are observed at once, destroyed ones fail the request, and any
                // state in between defers observeLifecycle to a LifecycleTrigger runnable.
                when {
                    currentState.isAtLeast(Lifecycle.State.RESUMED) -> observeLifecycle(session, activity, owner)

                    currentState == Lifecycle.State.DESTROYED -> {
                        logger.warn(requireSessionInfo().toString() + StringDecoder.decode(byteArrayOf(), 202) + "$session]")

                        // Exceptions from destroy are swallowed so the watcher cancel and FAILED
                        // update still happen.
                        try {
                            session.destroy()
                        } catch (e: Exception) {
                            // Ignore
                        }

                        // Cancelling the watcher keeps it from later turning this FAILED into
                        // TIMEOUT or FAILED again.
                        cancelJob()
                        updateState(EventType.FAILED)
                    }

                    else -> {
                        logger.info(requireSessionInfo().toString() + StringDecoder.decode(byteArrayOf(), 163) + "$session]")
                        // owner is a var, so a val copy is captured for the deferred runnable.
                        val fixedOwner = owner
                        owner.lifecycle.addObserver(
                            LifecycleTrigger(true, Runnable {
                                observeLifecycle(session, activity, fixedOwner)
                            })
                        )
                    }
                }
            } else {
                // With no owner the handle is observed immediately and no destroy hook is
                // installed.
                observeLifecycle(session, activity, null)
            }
        }

        /**
         * Hooks errorCallback into the handle and, with an owner, ties the handle to that owner's
         * lifecycle through a DestroyObserver.
         */
        private fun observeLifecycle(session: AdHandle, activity: AdHost, owner: LifecycleOwner?) {
            logger.debug(requireSessionInfo().toString() + StringCipher.decode(byteArrayOf(), 188) + "$session]")

            // Verbose mode follows the config tag: any non-zero tag turns it on.
            errorCallback.setVerbose(ConfigHolder.getInstance().tag() != 0)
            session.observe(getContext(), null, activity, errorCallback)

            if (owner != null) {
                val destroyObserver = DestroyObserver(session)
                val lifecycle = owner.lifecycle
                lifecycle.addObserver(destroyObserver)
                // Overwrites any earlier remover; the earlier one then will not clear this field
                // when it runs.
                state.onDestroy = ObserverRemover(lifecycle, destroyObserver, this@SessionManager)
            }
        }

        fun hasErrorCallback(): Boolean {
            return errorCallback.currentSession != null
        }
    }

    /**
     * Used by observeState; throwing CancellationException is how each branch stops the
     * collection.
     */
    private inner class StateCollector : FlowCollector<EventType> {
        override suspend fun emit(eventType: EventType) {
            // CLOSED gets the same teardown as handleDisconnect before collection ends.
            if (eventType.matches(EventType.CLOSED)) {
                logger.info(StringDecoder.decode(byteArrayOf(), 219))
                requireActiveSession().cancel()
                state.runCleanup()
                cancelJob()
                throw CancellationException(StringDecoder.decode(byteArrayOf(), 79))
            }

            // Other terminal states end collection without cancelling the request or running
            // cleanup.
            if (eventType.isTerminal()) {
                throw CancellationException(StringCipher.decode(byteArrayOf(), 236))
            }
        }
    }

    /**
     * Runs as an eventBus callback: cancels the load request, runs and clears the fetch cleanup,
     * and cancels the watcher.
     */
    private fun handleDisconnect(eventType: EventType) {
        logger.info(StringCipher.decode(byteArrayOf(), 220))
        requireActiveSession().cancel()
        state.runCleanup()
        cancelJob()
    }

    /**
     * Same teardown as handleDisconnect; only the logged text differs.
     */
    private fun handleError(eventType: EventType) {
        logger.info(StringCipher.decode(byteArrayOf(), 44))
        requireActiveSession().cancel()
        state.runCleanup()
        cancelJob()
    }

    /**
     * Throws when sessionInfo is null or is not a LoadRequest.
     */
    private fun requireActiveSession(): LoadRequest {
        return requireSessionInfo() as LoadRequest
    }

    private fun requireSessionInfo(): ResultInfo {
        return sessionInfo!!
    }

    private fun onSessionCreated(session: Item, host: AdHost) {
        val sessionHandle = session.handle
        state.activeSession = sessionHandle
        state.onStop = Runnable { sessionHandle.destroy() }

        getContext().params.key = sessionHandle.key
        getContext().params.rawType = sessionHandle.rawType
        state.listener?.accept(sessionHandle, host)
    }

    /**
     * Used as the onCleanup action; it only calls run on the fetcher.
     */
    private fun stopQuietly(fetcher: KeyedFetcher) {
        fetcher.run()
    }

    /**
     * Cancels without clearing the reference, so startStateWatcher stays a no-op until restart.
     */
    private fun cancelJob() {
        job.get()?.cancel()
    }

    /**
     * Runs onStop and onDestroy; onCleanup and the watcher job are left untouched.
     */
    override fun close() {
        state.runStopCallbacks()
    }

    override fun getSessionId(): String {
        return sessionInfo?.message ?: ""
    }

    override fun getStateLiveData(): LiveData<EventType> {
        return eventBus.getStateLiveData()
    }

    /**
     * Starts a fetch for sessionInfo and sessionKey whose result goes to onSessionCreated with the
     * same host, then records the cleanup.
     */
    fun submitRequest(host: AdHost): Boolean {
        val session = requireSessionInfo()
        if (session == null) {
            logger.warn(StringDecoder.decode(byteArrayOf(), 161) + getContext() + "]")
            return false
        }
        logger.debug(requireSessionInfo().toString() + StringCipher.decode(byteArrayOf(), 225) + getContext() + "]")
        val fetcher = KeyedFetcher(session, sessionKey) { result -> onSessionCreated(result, host) }
        fetcher.start()
        state.onCleanup = Runnable { stopQuietly(fetcher) }
        return true
    }

    /**
     * Callers that pass no label emit the empty IndexedLabel.
     */
    fun updateState(eventType: EventType, indexedLabel: IndexedLabel = IndexedLabel.getEmpty()) {
        eventBus.emit(eventType, indexedLabel)
    }

    fun setSessionKey(sessionKey: String) {
        this.sessionKey = sessionKey
    }

    override fun getContext(): RequestBuilder {
        return context
    }

    /**
     * Entry point for a load; returns true when a fetch starts or a loaded handle is handed out,
     * false when blocked.
     */
    override fun handleRequest(host: AdHost): Boolean {
        val checkResult = RequestGate.getInstance().check(requireActiveSession())
        // A denied check emits FAILED and reports the reason, without taking the guard.
        if (!checkResult.isAllowed()) {
            logger.warn(requireSessionInfo().toString() + StringCipher.decode(byteArrayOf(), 108) + checkResult.reason())
            updateState(EventType.FAILED)
            AnalyticsTracker.report(
                reportTargetOf(requireSessionInfo()),
                StringDecoder.decode(byteArrayOf(), 95),
                "",
                arrayMapOf<String, Any?>(
                    StringCipher.decode(byteArrayOf(), 236) to "",
                    StringDecoder.decode(byteArrayOf(), 101) to checkResult.reason()
                )
            )
            return false
        }

        // A request is already running: hand its loaded session to the listener
        if (!state.guard.tryAcquire()) {
            // With the guard held but no handle loaded yet, the caller gets false and the listener
            // is not called.
            val session = state.activeSession
            if (session != null) {
                logger.debug(requireSessionInfo().toString() + StringCipher.decode(byteArrayOf(), 161) + getContext() + StringDecoder.decode(byteArrayOf(), 50) + session + "]")
                state.listener?.accept(session, host)
                return true
            }
            return false
        }

        logger.info(requireSessionInfo().toString() + StringCipher.decode(byteArrayOf(), 243) + getContext() + "]")
        EventRecorder.getInstance().record(RequestEvent.create(1, getContext().key))
        state.currentStatus = Stopwatch.Mark.start()
        state.progress = ProgressStore.progressFor(getContext().params.slot)
        // The label depends only on whether CounterCache holds any count for the context key.
        val countLabel = if (CounterCache.totalCount(getContext().key) > 0) {
            StringDecoder.decode(byteArrayOf(), 244)
        } else {
            StringDecoder.decode(byteArrayOf(), 151)
        }
        AnalyticsTracker.reportContext(
            getContext(),
            StringDecoder.decode(byteArrayOf(), 156),
            extras = state.addProgressTo(arrayMapOf<String, Any?>(StringDecoder.decode(byteArrayOf(), 197) to countLabel))
        )
        // A fresh observer per request; the previous listener and its ErrorCallback are dropped.
        state.listener = SessionObserver()
        return submitRequest(host)
    }

    override fun getLabel(): IndexedLabel {
        return eventBus.getCurrentMessage()
    }

    /**
     * Launches on the global scope, so collection outlives this manager's main scope until a
     * terminal event cancels it.
     */
    fun observeState() {
        AppScopes.global().launch {
            collectCatching(getStateFlow(), CoroutineErrors.handler(), StateCollector())
        }
    }

    /**
     * Falls back to a fixed string until a handle is loaded.
     */
    override fun getAdKey(): String {
        return state.activeSession?.key ?: StringDecoder.decode(byteArrayOf(), 110)
    }

    // Fails the request if it has not finished when the context's timeout runs out
    fun startStateWatcher() {
        // Any stored job, even a cancelled one, stops a second watcher.
        if (job.get() != null) {
            return
        }
        val watcherJob = scope.launch {
            delay(getContext().timeout)

            // Assumes the state LiveData already holds a value when the delay ends.
            val currentState = eventBus.getStateLiveData().value!!

            if (currentState.isTerminal()) {
                return@launch
            }

            logger.warn(requireSessionInfo().toString() + StringDecoder.decode(byteArrayOf(), 80))

            // Reported only when a request started but no observer accepted a session.
            if (state.guard.isAcquired() && !state.isObserving()) {
                AnalyticsTracker.reportContext(
                    getContext(),
                    StringCipher.decode(byteArrayOf(), 88),
                    extras = state.addProgressTo(ArrayMap())
                )
            }

            // PENDING becomes FAILED; any other non-terminal state becomes TIMEOUT.
            if (currentState.matches(EventType.PENDING)) {
                updateState(EventType.FAILED)
            } else {
                updateState(EventType.TIMEOUT)
            }
        }
        // If another caller stored a watcher first, this one is cancelled so only one stays.
        if (!job.compareAndSet(null, watcherJob)) {
            watcherJob.cancel()
        }
    }

    /**
     * Copies getSessionId, which is "" when the result's message is null, into the context's
     * sessionKey.
     */
    fun readySession(resultInfo: ResultInfo) {
        this.sessionInfo = resultInfo
        getContext().sessionKey = getSessionId()

        if (ConfigHolder.getInstance().tag() == 0) {
            logger.info(resultInfo.toString() + StringDecoder.decode(byteArrayOf(), 41))
        }
    }

    fun getSessionKey(): String {
        return sessionKey
    }

    fun getStateHolder(): StateHolder {
        return eventBus
    }

    override fun getSessionHandle(): AdHandle? {
        return state.activeSession
    }

    /**
     * A loaded handle's format wins; otherwise a CLOSED state reads the cached count, and anything
     * else gives -1, e.g. no handle while PENDING returns -1.
     */
    override fun getStatusCode(): Int {
        return state.activeSession?.format
            ?: if (eventBus.getStateFlow().value.matches(EventType.CLOSED)) {
                CounterCache.readCount(getContext().key, sessionKey)
            } else {
                state.activeSession?.format ?: -1
            }
    }

    /**
     * Clearing the reference after cancelling is needed, since startStateWatcher returns early
     * while one is stored.
     */
    fun restart() {
        cancelJob()
        this.job.set(null)
        startStateWatcher()
    }

    override fun getStateFlow(): Flow<EventType> {
        return eventBus.getStateFlow()
    }

    /**
     * The handle's aid is included only once a session has loaded.
     */
    override fun toString(): String {
        val handle = getSessionHandle()
        if (handle != null) {
            return StringDecoder.decode(byteArrayOf(), 124) + getSessionId() + StringDecoder.decode(byteArrayOf(), 133) + handle.getAid() + "]"
        }
        return StringDecoder.decode(byteArrayOf(), 165) + getSessionId() + "]"
    }

    companion object {
        @JvmStatic
        fun noop() {}
    }
}
