// Stand-in for the Baidu Mobads SDK's feed video view com.baidu.mobads.sdk.api.XNativeView: a blank frame;
// render() reports rendering started.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    private INativeVideoListener listener;
    private NativeResponse item;

    public XNativeView(Context context) { super(context); }

    public void setShowProgress(boolean show) {}
    public void setProgressBarColor(int color) {}
    public void setProgressBackgroundColor(int color) {}
    public void setProgressHeightInDp(int dp) {}
    public void setNativeVideoListener(INativeVideoListener listener) { this.listener = listener; }
    public void setNativeItem(NativeResponse item) { this.item = item; }

    public void render() {
        if (listener != null && item != null) listener.onRenderingStart();
    }
}
