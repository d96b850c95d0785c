package app.video.sdk.vod.base.state;

/**
 * What the player layers show: the playback state with position and duration, handed to each
 * layer by bindData.
 */
public class PlayerState {
    public static final int IDLE = 0, PREPARED = 1, PLAYING = 2, PAUSED = 3, COMPLETED = 4, ERROR = 5;

    public final int state;
    public final long position;
    public final long duration;

    public PlayerState(int state, long position, long duration) {
        this.state = state;
        this.position = position;
        this.duration = duration;
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }
}
