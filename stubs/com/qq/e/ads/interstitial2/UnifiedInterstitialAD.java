// Stand-in for the GDT (Tencent ads) SDK's interstitial com.qq.e.ads.interstitial2.UnifiedInterstitialAD:
// loading reports received and rendered; showing reports opened and exposed, then closed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.qq.e.comm.pi.IBidding;

public class UnifiedInterstitialAD implements IBidding {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;

    /**
     * The activity and posId are ignored and onNoAD is never called, unlike the real SDK, which
     * requests an ad for posId and can report onNoAD.
     */
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> { loaded = true; listener.onADReceive(); listener.onRenderSuccess(); listener.onVideoCached(); });
    }

    public void loadFullScreenAD() { loadAD(); }

    public void show(Activity activity) {
        if (!loaded) return;
        loaded = false;
        listener.onADOpened();
        listener.onADExposure();
        main.post(listener::onADClosed);
    }

    public void showFullScreenAD(Activity activity) { show(activity); }
    public boolean isValid() { return loaded; }
    public int getECPM() { return -1; }
    public void destroy() { loaded = false; }

    @Override public void sendWinNotification(int price) {}
    @Override public void sendLossNotification(int price, int reason, String adnId) {}
}
