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
    override fun createSession(request: RequestBuilder, host: AdHost): SessionInfo {
        return Session()
    }

    override fun createDefaultSession(request: RequestBuilder): SessionInfo {
        return Session()
    }

    override fun getPlacementIndex(placementId: String): Int = -1

    override fun getPlacementPriority(placementId: String): Int = 0

    class Session : SessionInfo {
        private val sessionId = decryptString(byteArrayOf(), 155)

        private val stateLiveData: LiveData<EventType> = MutableLiveData(EventType.IDLE)

        override fun getCode(): Int = -1

        override fun getSessionId(): String = sessionId

        override fun getEvents(): Flow<EventType> = emptyFlow()

        override fun getCurrentAd(): RequestBuilder = RequestBuilder.fromValue("")

        override fun getStateLiveData(): LiveData<EventType> = stateLiveData

        override fun getError(): IndexedLabel? = IndexedLabel( -1, "")

        override fun getDebugInfo(): String = ""

        override fun canHandle(host: AdHost): Boolean = false

        override fun getDetails(): AdHandle? = null

        override fun close() {

        }
    }
}
