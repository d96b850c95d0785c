/*
 * Declares initVideo, the single operation every video player implements.
 */
package app.video.player.core;

public interface VideoPlayer {
    void initVideo();
}
