// Stand-in for the content SDK's DPLikeAnimLayout (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view.like;

import android.content.Context;
import android.util.AttributeSet;


public class DPLikeAnimLayout extends android.widget.FrameLayout {
    public DPLikeAnimLayout(Context context) { super(context); }
    public DPLikeAnimLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void oooooo0O(float x, float y) {}
    public interface oooooo0O { void a(); void b(); void c(); }
}
