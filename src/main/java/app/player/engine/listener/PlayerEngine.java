package app.player.engine.listener;

import app.video.player.layer.PlayerEventListener;
import app.video.player.layer.VideoPlayerControl;

/** A player the layers control; it reports playback to one event listener. */
public interface PlayerEngine extends VideoPlayerControl {
    void setEventListener(PlayerEventListener listener);

    void release();
}
