package app.sdk.content.core.internal.track;

import android.os.SystemClock;

import java.util.Map;

import sdk.content.internal.core.feed.event.EventBuilder;

/**
 * Show, stay and click reports of one content component (bubble, text link, card, push): the
 * category and component name are fixed at creation, the scene when the component is entered.
 */
public class BubbleTrackParams {
    public final Object host;
    public final String category;
    public final String component;
    public final Map<String, Object> extra;
    public String scene;
    private long shownAt = -1;

    public BubbleTrackParams(Object host, String category, String component, Map<String, Object> extra) {
        this.host = host;
        this.category = category;
        this.component = component;
        this.extra = extra;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    private void send(String event, String scene, long duration) {
        if (scene != null) this.scene = scene;
        EventBuilder builder = EventBuilder.create(category, event, this.scene, extra);
        builder.putString("component", component);
        builder.putString("category_name", category);
        if (duration >= 0) builder.putLong("duration", duration);
        builder.send();
    }

    /** The component came into view; the stay time runs from here. */
    public void start(String scene) {
        shownAt = SystemClock.elapsedRealtime();
        send("component_show", scene, -1);
    }

    /** The component left the view: reports the stay time once per start. */
    public void stop() {
        if (shownAt < 0) return;
        send("component_stay", null, SystemClock.elapsedRealtime() - shownAt);
        shownAt = -1;
    }

    public void reportClick(String scene) {
        send("component_click", scene, -1);
    }

    public void onScrollIdle(String scene) {
        send("component_scroll", scene, -1);
    }

    /** The names other components call the same reports by. */
    public void onShow(String scene) {
        start(scene);
    }

    public void onHide() {
        stop();
    }

    public void trackClick(String scene) {
        reportClick(scene);
    }

    public void track(String scene) {
        reportClick(scene);
    }

    public void reportScrollIdle(String scene) {
        onScrollIdle(scene);
    }
}
