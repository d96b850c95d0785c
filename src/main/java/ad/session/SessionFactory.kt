/*
 * Supplies a SessionStore whose answers are all fixed. Each openSession overload ignores its
 * arguments and returns a new Session, and the id lookups return constants. Session reports the
 * same constant values on every call and holds no state that changes.
 */
package ad.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ad.host.AdHost
import app.ad.listener.AdHandle
import app.ads.request.config.slot.EventType
import app.ads.request.config.slot.IndexedLabel
import app.ads.request.config.slot.RequestBuilder
import app.codec2.decryptString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class SessionFactory : SessionStore {
    override fun openSession(request: RequestBuilder, host: AdHost): SessionInfo {
        return Session()
    }

    override fun openSession(request: RequestBuilder): SessionInfo {
        return Session()
    }

    /**
     * Returns -1 for every placement id.
     */
    override fun resolveIdOrDefault(placementId: String): Int = -1

    /**
     * Returns 0 for every placement id.
     */
    override fun resolveId(placementId: String): Int = 0

    class Session : SessionInfo {
        /**
         * Decoded per Session, so every instance holds the same content.
         */
        private val sessionId = decryptString(byteArrayOf(), 155)

        /**
         * Only exposed as LiveData, so it stays IDLE.
         */
        private val stateLiveData: LiveData<EventType> = MutableLiveData(EventType.IDLE)

        override fun getState(): Int = -1

        override fun getSessionId(): String = sessionId

        override fun getEvents(): Flow<EventType> = emptyFlow()

        override fun getRequestBuilder(): RequestBuilder = RequestBuilder.fromKey("")

        override fun getEventLiveData(): LiveData<EventType> = stateLiveData

        /**
         * Builds a new label with -1 and an empty text on each call.
         */
        override fun getLabel(): IndexedLabel? = IndexedLabel( -1, "")

        override fun getKey(): String = ""

        override fun attachHost(host: AdHost): Boolean = false

        override fun getAdHandle(): AdHandle? = null

        /**
         * Releases nothing, so calling it has no effect.
         */
        override fun close() {

        }
    }
}
