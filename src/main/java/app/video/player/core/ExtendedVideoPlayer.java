/*
 * Marks player types that extend VideoPlayer, adding no members.
 */
package app.video.player.core;

public interface ExtendedVideoPlayer extends VideoPlayer {
}
