/*
 * Describes one ad session: its id, key, label, integer state and request builder. It exposes its
 * events both as LiveData and as a Flow, has a host attach step that returns a success flag, and
 * can be closed.
 */
package ad.session;

import androidx.lifecycle.LiveData;

import kotlinx.coroutines.flow.Flow;

import app.ad.listener.AdHandle;
import app.ads.request.config.slot.EventType;
import app.ads.request.config.slot.IndexedLabel;
import app.ads.request.config.slot.RequestBuilder;
import app.ad.host.AdHost;

public interface SessionInfo {
    void close();

    String getSessionId();

    LiveData<EventType> getEventLiveData();

    RequestBuilder getRequestBuilder();

    boolean attachHost(AdHost host);

    IndexedLabel getLabel();

    String getKey();

    AdHandle getAdHandle();

    int getState();

    Flow<EventType> getEvents();
}
