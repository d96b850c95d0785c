/*
 * Routes draw-feed ad callbacks into the reward-task calls in PendantUtils, then hands each event
 * to an empty hook. Each onDP method calls super, then updates the task: a click sets it true,
 * pause and completion set it false, and show, start and continue cancel it. It then calls its
 * hook with the same map. Subclasses should override the hooks rather than the onDP methods, or
 * the task bookkeeping is skipped.
 */
package app.dp.pendant;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.Map;

public class DrawAdListener extends IDPAdListener {
    @Override
    public void onDPAdClicked(Map<String, Object> map) {
        super.onDPAdClicked(map);
        PendantUtils.setTaskState(true);
        onAdClicked(map);
    }

    /**
     * Runs after the click has already set the task state; empty by default.
     */
    public void onAdClicked(Map<String, Object> map) {
        // Nothing.
    }

    @Override
    public void onDPAdPlayComplete(Map<String, Object> map) {
        super.onDPAdPlayComplete(map);
        PendantUtils.setTaskState(false);
        onPlayComplete(map);
    }

    public void onPlayComplete(Map<String, Object> map) {
        // Nothing.
    }

    @Override
    public void onDPAdPlayContinue(Map<String, Object> map) {
        super.onDPAdPlayContinue(map);
        PendantUtils.cancelTask();
        onPlayContinue(map);
    }

    public void onPlayContinue(Map<String, Object> map) {
        // Nothing.
    }

    @Override
    public void onDPAdPlayPause(Map<String, Object> map) {
        super.onDPAdPlayPause(map);
        PendantUtils.setTaskState(false);
        onPlayPause(map);
    }

    public void onPlayPause(Map<String, Object> map) {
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

    @Override
    public void onDPAdShow(Map<String, Object> map) {
        super.onDPAdShow(map);
        PendantUtils.cancelTask();
        onAdShow(map);
    }

    public void onAdShow(Map<String, Object> map) {

    }
}
