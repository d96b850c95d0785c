/*
 * Receives playback lifecycle, layout, progress and error notifications; PlayerLayerGroup passes
 * each one on to its child layers.
 */
package app.video.player.layer;

public interface PlayerEventListener {

    void onStart();

    void onSizeChanged(int width, int height);

    void onProgress(long duration);

    void onStop();

    void onScreenChanged(int screenState, int orientation);

    void onDestroy();

    void onError(int errorCode, String errorMsg, Throwable throwable);

}
