/*
 * Implements ExtendedVideoPlayer with an initVideo that does nothing.
 */
package app.video.player.core;

public class NoOpVideoPlayer implements ExtendedVideoPlayer {
    @Override
    public void initVideo() {
    }
}
