// Stand-in for the GDT (Tencent ads) SDK's reward video com.qq.e.ads.rewardvideo.RewardVideoAD: showing
// reports shown and exposed, then the video complete, the reward and closed.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.qq.e.comm.pi.IBidding;
import java.util.HashMap;

/**
 * No player opens and the reward map is empty, where the GDT SDK plays its video before rewarding.
 */
public class RewardVideoAD implements IBidding {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) { this.listener = listener; }

    public void loadAD() {
        main.post(() -> { loaded = true; listener.onADLoad(); listener.onVideoCached(); });
    }

    public void showAD() {
        if (!loaded) return;
        loaded = false;
        listener.onADShow();
        listener.onADExpose();
        main.post(() -> {
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
    }

    public boolean isValid() { return loaded; }
    public int getECPM() { return -1; }

    @Override public void sendWinNotification(int price) {}
    @Override public void sendLossNotification(int price, int reason, String adnId) {}
}
