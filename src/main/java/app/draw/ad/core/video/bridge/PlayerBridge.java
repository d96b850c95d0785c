package app.draw.ad.core.video.bridge;

/** The page bridge that the draw video's play events are reported to (VideoEventReporter). */
public interface PlayerBridge {
    /** True while the page takes no reports. */
    boolean isReportBlocked();

    /** A play start, by event name. */
    void reportPlay(String event);

    /** Any other play event (pause, complete, over), by name. */
    void reportEvent(String event);
}
