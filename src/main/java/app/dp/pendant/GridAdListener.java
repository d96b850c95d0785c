/*
 * Follows the same pattern as DrawAdListener for grid-feed ads, without the click and show
 * callbacks. Completion and pause set the task state false, and start and continue cancel the
 * task. Each then calls an empty hook that subclasses may override without losing that
 * bookkeeping.
 */
package app.dp.pendant;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.Map;

public class GridAdListener extends IDPAdListener {
    @Override
    public void onDPAdPlayComplete(Map<String, Object> map) {
        super.onDPAdPlayComplete(map);
        PendantUtils.setTaskState(false);
        this.onPlayComplete(map);
    }

    public void onPlayComplete(Map<String, Object> map) {
        // Nothing.
    }

    @Override
    public void onDPAdPlayContinue(Map<String, Object> map) {
        super.onDPAdPlayContinue(map);
        PendantUtils.cancelTask();
        this.onPlayContinue(map);
    }

    public void onPlayContinue(Map<String, Object> map) {
        // Nothing.
    }

    @Override
    public void onDPAdPlayPause(Map<String, Object> map) {
        super.onDPAdPlayPause(map);
        PendantUtils.setTaskState(false);
        this.onPlayPause(map);
    }

    public void onPlayPause(Map<String,Object> map){
        // Nothing.
    }

    @Override
    public void onDPAdPlayStart(Map<String, Object> map) {
        super.onDPAdPlayStart(map);
        PendantUtils.cancelTask();
        onPlayStart(map);
    }

    public void onPlayStart(Map<String, Object> map) {
        // Nothing.
    }
}
