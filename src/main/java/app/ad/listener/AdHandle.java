/*
 * Handle for one ad instance that adds lifecycle and metadata accessors to the AdPolicy checks and
 * the EventSink put method. An ad is loaded through loadAd with a request builder, overrides, host
 * and event listener, then displayed through showAd with a controller, and destroy releases it.
 */
package app.ad.listener;

import java.util.Map;

import kotlin.Pair;

import app.ad.host.AdHost;
import app.ads.request.config.slot.EventSink;
import app.ads.request.config.slot.EventType;
import app.ads.request.config.slot.RequestBuilder;
import app.util.function.ValueMap;

/**
 * AD 句柄。
 */
public interface AdHandle extends AdPolicy, EventSink {

    void destroy();

    String getAid();

    String getCode();

    String getRawType();

    EventType getState();

    boolean isReady();

    @Override
    void put(String key, Object value);

    boolean showAd(ValueMap overrides, AdController controller);

    @Override
    boolean isAllowed(int a, int b, String key);

    int getMediaType();

    String getSource();

    @Override
    boolean isExpired();

    void render();

    @kotlin.Deprecated(message = "no")
    Pair<String, String> getDimensions();

    void pauseAd();

    Map<String, Object> getExtras();

    String getKey();

    /** AdPolicy */
    @Override
    boolean isRestricted(int field);

    /**
     * Takes the host that supplies the activity and container, and the listener that receives
     * lifecycle events.
     */
    boolean loadAd(RequestBuilder b, ValueMap overrides, AdHost host, AdEventListener listener);

    int getFormat();

    int getRetryCount();

    int getTimeout();

    @Override
    boolean applyConfig(Map<String, Object> delta);
}
