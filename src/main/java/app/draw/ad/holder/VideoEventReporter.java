/*
 * Forwards video and ad-video playback events to an optional PlayerBridge by event name. Play and
 * continue reports go through reportPlay and are dropped while the bridge blocks reports or after
 * a completion; pause, complete, over and error go through reportEvent whenever a bridge exists.
 */
package app.draw.ad.holder;

import androidx.annotation.Nullable;
import app.draw.ad.core.video.bridge.PlayerBridge;
import app.feed.item.FeedItem;

public class VideoEventReporter {

    @Nullable
    public PlayerBridge bridge;
    /**
     * Set by both complete methods and cleared only by resetCompleted; while true, play and
     * continue reports are skipped.
     */
    public boolean completed = false;

    public VideoEventReporter (@Nullable PlayerBridge bridge) {
        this.bridge = bridge;
    }

    public void reportVideoPlay(FeedItem feedItem) {
        // For example, after reportVideoComplete this sends nothing until resetCompleted runs.
        if (bridge != null && !bridge.isReportBlocked() && !completed) {
            bridge.reportPlay("onVideoPlay");
        }
    }

    public void reportVideoPlayOnce(FeedItem feedItem) {
        if (bridge != null && !bridge.isReportBlocked() && !completed) {
            bridge.reportPlay("onVideoPlay");
        }
    }

    public void reportVideoPause(FeedItem feedItem) {
        if (bridge != null) {
            bridge.reportEvent("onVideoPause");
        }
    }

    public void reportVideoComplete(FeedItem feedItem) {
        // Set before the null check, so completion suppresses later play reports even when no
        // bridge is attached.
        completed = true;
        if (bridge != null) {
            bridge.reportEvent("onVideoComplete");
        }
    }

    /**
     * 视频播放结束
     */
    public void reportVideoOver(FeedItem feedItem) {
        if (bridge != null) {
            bridge.reportEvent("onVideoOver");
        }
    }

    public void reportADVideoPlay() {
        if (bridge != null && !bridge.isReportBlocked() && !completed) {
            bridge.reportPlay("onADVideoPlay");
        }
    }

    public void reportADVideoPause() {
        if (bridge != null) {
            bridge.reportEvent("onADVideoPause");
        }
    }

    public void reportADVideoComplete() {
        completed = true;
        if (bridge != null) {
            bridge.reportEvent("onADVideoComplete");
        }
    }

    public void reportADVideoContinue() {
        if (bridge != null && !bridge.isReportBlocked() && !completed) {
            bridge.reportPlay("onADVideoContinue");
        }
    }

    public void resetCompleted(int playStatus) {
        completed = false;
    }

    public void reportADVideoError() {
        if (bridge != null) {
            bridge.reportEvent("onADVideoError");
        }
    }
}
