// Stand-in for the content SDK's DPSwipeBackLayout (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DPSwipeBackLayout extends android.widget.FrameLayout {
    public DPSwipeBackLayout(Context context) { super(context); }
    public DPSwipeBackLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setContentView(View v) { if (v.getParent() == null) addView(v); }
    public void setEnableGesture(boolean b) {}
    public void setEnableShadow(boolean b) {}
    public void oOOOO000(oooooo0O l) {}
    public void oooooo0O(Object activity) {}
    public interface oooooo0O { void a(int state); void o0O0O00(int state, float percent); void a(); void b(); }
}
