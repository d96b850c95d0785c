/*
 * Playback commands a layer can issue, plus position, duration and buffering queries.
 */
package app.video.player.layer;

public interface VideoPlayerControl {

    void seekTo(long pos);

    void play();

    void pause();

    int getBufferedPercentage();

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();
}
