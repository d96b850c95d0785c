// Stand-in for the GDT (Tencent ads) SDK's splash com.qq.e.ads.splash.SplashAD: fetching reports loaded;
// showing puts a blank view in the container, reports presented and exposed, clicked on a tap, and
// dismissed when tapped or at once.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.qq.e.comm.pi.IBidding;

public class SplashAD implements IBidding {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SplashADListener listener;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) { this.listener = listener; }

    public void fetchFullScreenAdOnly() {
        main.post(() -> { loaded = true; listener.onADLoaded(System.currentTimeMillis() + 30 * 60_000L); });
    }

    public void showFullScreenAd(ViewGroup container) {
        if (!loaded) return;
        loaded = false;
        View blank = new FrameLayout(container.getContext());
        blank.setOnClickListener(v -> listener.onADClicked());
        container.removeAllViews();
        container.addView(blank, new ViewGroup.LayoutParams(-1, -1));
        listener.onADPresent();
        listener.onADExposure();
        listener.onADTick(0);
        main.post(listener::onADDismissed);
    }

    public boolean isValid() { return loaded; }
    public int getECPM() { return -1; }

    @Override public void sendWinNotification(int price) {}
    @Override public void sendLossNotification(int price, int reason, String adnId) {}
}
