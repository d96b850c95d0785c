// Stand-in for the content SDK's DPPlayerView (a plain view, no content).
package com.bytedance.sdk.dp.host.vod;

import android.content.Context;
import android.util.AttributeSet;


public class DPPlayerView extends android.widget.FrameLayout {
    public DPPlayerView(Context context) { super(context); }
    public DPPlayerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setVideoListener(Object l) {}
    public void setLooping(boolean b) {}
    public void o000000o(String url, String key) {}
    public void f() {}
    public void g() {}
    public boolean h() { return false; }
    public void o0OOo00o() {}
    public void oOO0000O() {}
    public void oOOOO000() {}
    public void oOooOooO() {}
    public void ooOOO0o0() {}
}
