// Stand-in for the content SDK's DPAuthorHoverView (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DPAuthorHoverView extends android.widget.FrameLayout {
    public DPAuthorHoverView(Context context) { super(context); }
    public DPAuthorHoverView(Context context, AttributeSet attrs) { super(context, attrs); }

    public int getTitleHeight() { return getHeight(); }
    public void o000000o(boolean show) {}
    public void oO00o0O0(boolean show) {}
    public void oOooOooO(int count) {}
    public void oo000ooO(Object author, boolean hideFollow) {}
    public void setListener(oo000ooO_2 l) {}
    public interface oo000ooO_2 { void a(View v); default void b(View v) {} default void o0O0O00(View v) {} }
}
