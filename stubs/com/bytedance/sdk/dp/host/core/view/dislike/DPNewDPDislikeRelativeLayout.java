// Stand-in for the content SDK's DPNewDPDislikeRelativeLayout (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view.dislike;

import android.content.Context;
import android.util.AttributeSet;


public class DPNewDPDislikeRelativeLayout extends android.widget.RelativeLayout {
    public DPNewDPDislikeRelativeLayout(Context context) { super(context); }
    public DPNewDPDislikeRelativeLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void o0O0O00(Object pageFlipper) {}
    public void setCallback(Object callback) {}
    public void setClipAnimationEnable(boolean b) {}
    public void setDrawingClip(int clipHeight) {}
    public void setFromBottomToTop(boolean b) {}
}
