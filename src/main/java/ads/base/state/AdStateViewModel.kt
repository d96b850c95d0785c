/*
 * Tracks one ad's lifecycle state for observers. Each event given to emit passes through four
 * one-shot flags, then is published on the main dispatcher to a StateFlow, a LiveData and the
 * current label, and may be forwarded to one or both sinks. reportError, attach and detach only
 * wrap their arguments into emit calls. Nothing here clears the flags, so an instance serves a
 * single ad run.
 */
package ads.base.state

import androidx.lifecycle.MutableLiveData
import ad.session.SessionController
import app.ad.listener.AdController
import app.ad.listener.AdHandle
import app.ads.request.config.slot.EventType
import app.ads.request.config.slot.IndexedLabel
import app.errors.AtomicFlag
import app.request.core.AppInitializer
import app.util.function.SingleConsumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AdStateViewModel(
    private val primarySink: SingleConsumer<EventType>,
    private val secondarySink: SingleConsumer<EventType>
) : AdController {

    @Deprecated("use stateFlow")
    val stateLiveData = MutableLiveData(EventType.IDLE)
    val stateFlow = MutableStateFlow(EventType.IDLE)

    var currentMessage: IndexedLabel = IndexedLabel.empty

    /**
     * True when the session reports nonzero retries; attach then skips its showGate check.
     */
    private val noSessionTracking = SessionController.getInstance().getRetries() != 0
    private val gates = AdGates()

    class AdGates {
        val loadGate = AtomicFlag()
        val showGate = AtomicFlag()
        val clickGate = AtomicFlag()
        val closeGate = AtomicFlag()
    }

    override fun reportError(code: Int, message: String) {
        emit(EventType.REPORT, IndexedLabel(code, message))
    }

    override fun attach(handle: AdHandle) {
        // With zero retries, attach stops emitting ATTACH once showGate has been set by an earlier
        // ATTACH-related emit.
        if (!noSessionTracking) {
            if (gates.showGate.isSet())
                return
        }
        emit(EventType.ATTACH, IndexedLabel.empty)
    }

    override fun detach() {
        emit(EventType.DETACH, IndexedLabel.empty)
    }

    fun emit(event: EventType, label: IndexedLabel) {
        var notifyPrimary = false
        if (event.isRelatedTo(EventType.SHOW)) {
            // Setting clickGate on any SHOW-related event makes the check below drop later
            // non-error events ranked before SHOW.
            gates.clickGate.tryAcquire()
            // closeGate lets only the first event related to both SHOW and REWARD reach
            // primarySink.
            if (event.isRelatedTo(EventType.REWARD) && gates.closeGate.tryAcquire()) {
                notifyPrimary = true
            }
        } else if (event.isAdEvent) {
            // Once attached, drop events ranked from REPORT up to ATTACH; otherwise only the first ad event passes, CLOSE excepted.
            if (event.priority >= EventType.REPORT.priority && event.priority < EventType.ATTACH.priority && gates.showGate.isSet())
                return
            if (!gates.loadGate.tryAcquire() && event != EventType.CLOSE)
                return
        } else if (event.isRelatedTo(EventType.ATTACH)) {
            gates.showGate.tryAcquire()
        }
        // Once shown, drop events ranked before SHOW, errors excepted.
        if (event.priority < EventType.SHOW.priority) {
            if (gates.clickGate.get() && event != EventType.ERROR)
                return
        }
        // Main.immediate runs inline when already on the main thread; otherwise it posts, so state
        // updates and sink calls happen on main.
        AppInitializer.scope.launch(Dispatchers.Main.immediate) {
            stateFlow.tryEmit(event)
            stateLiveData.value = event
            currentMessage = label
            if (notifyPrimary) {
                primarySink.accept(event)
            }
            if (event.isAdEvent) {
                secondarySink.accept(event)
            }
        }
    }

}
