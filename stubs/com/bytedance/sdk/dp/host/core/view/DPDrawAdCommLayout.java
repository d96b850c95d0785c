// Stand-in for the content SDK's DPDrawAdCommLayout (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DPDrawAdCommLayout extends android.widget.FrameLayout {
    public DPDrawAdCommLayout(Context context) { super(context); }
    public DPDrawAdCommLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    private DPCircleImage avatar;
    private ImageView music;
    public DPCircleImage getAvatarView() { if (avatar == null) avatar = new DPCircleImage(getContext()); return avatar; }
    public ImageView getMusicImgView() { if (music == null) music = new ImageView(getContext()); return music; }
    public void setClickDrawListener(Object l) {}
    public void setMarqueeVisible(boolean v) {}
    public void oO00o0O0() {}
    public void oOooOooO() {}
    public void ooOOO0o0() {}
    public void oooooo0O(int margin) {}
}
