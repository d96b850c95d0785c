// Stand-in for the GDT (Tencent ads) SDK's rendered express ad com.qq.e.ads.nativ.NativeExpressADView: a blank
// view; render() reports rendered, attaching it reports exposed, a tap reports clicked.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;
import com.qq.e.comm.pi.IBidding;

public class NativeExpressADView extends FrameLayout implements IBidding {
    public static class AdData {
        public int getECPM() { return -1; }
    }

    private final NativeExpressAD.NativeExpressADListener listener;
    private final AdData data = new AdData();
    private boolean destroyed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure(this);
    }

    public AdData getBoundData() { return data; }
    public boolean isValid() { return !destroyed; }
    /**
     * The media listener is ignored, so no video events are reported, unlike the real SDK for
     * video ads.
     */
    public void setMediaListener(NativeExpressMediaListener mediaListener) {}
    public void render() { listener.onRenderSuccess(this); }
    public void destroy() { destroyed = true; }

    @Override public void sendWinNotification(int price) {}
    @Override public void sendLossNotification(int price, int reason, String adnId) {}
}
