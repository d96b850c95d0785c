// Stand-in for the content SDK's DPScrollerLayout (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DPScrollerLayout extends android.widget.LinearLayout {
    public DPScrollerLayout(Context context) { super(context); }
    public DPScrollerLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public boolean OOO0O0() { return false; }
    public void oOOoO0o() {}
    public void setOnVerticalScrollChangeListener(oO00o0O0_2 l) {}
    public interface oO00o0O0_2 { void o0O0O00(View target, int scrollY, int oldScrollY, int maxScrollY); }
}
