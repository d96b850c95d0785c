// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.ads.nativ.NativeUnifiedADData: a blank image ad that
// reports exposed when bound to its container and clicked when a click view is tapped.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.IBidding;
import java.util.Collections;
import java.util.List;

/**
 * Getters give fixed blank values, bindImageViews shows only the default image, and bindMediaView
 * and the bid notifications do nothing, where the GDT SDK uses the loaded ad's data and reports
 * exposure only once the ad is visible.
 */
public class NativeUnifiedADData implements IBidding {
    private NativeADEventListener listener;
    private boolean destroyed;

    public String getTitle() { return ""; }
    public String getDesc() { return ""; }
    public String getIconUrl() { return ""; }
    public String getButtonText() { return null; }
    public List<String> getImgList() { return Collections.emptyList(); }
    public int getAdPatternType() { return 1; }
    public int getECPM() { return -1; }
    public boolean isValid() { return !destroyed; }
    public void destroy() { destroyed = true; }
    public void setNativeAdEventListener(NativeADEventListener listener) { this.listener = listener; }
    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) {}

    public void bindImageViews(List<ImageView> views, int defaultImage) {
        for (ImageView v : views) v.setImageResource(defaultImage);
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews) {
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> { if (listener != null) listener.onADClicked(); });
        container.post(() -> { if (listener != null) listener.onADExposed(); });
    }

    @Override public void sendWinNotification(int price) {}
    @Override public void sendLossNotification(int price, int reason, String adnId) {}
}
