// Stand-in for the content SDK's DPDrawTitleBar (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.bytedance.sdk.dp.host.core.view.tab.NewsPagerSlidingTab;

public class DPDrawTitleBar extends android.widget.FrameLayout {
    public DPDrawTitleBar(Context context) { super(context); }
    public DPDrawTitleBar(Context context, AttributeSet attrs) { super(context, attrs); }

    private NewsPagerSlidingTab tabs;
    public NewsPagerSlidingTab getTabsSlidingView() { if (tabs == null) tabs = new NewsPagerSlidingTab(getContext()); return tabs; }
    public void oOooOooO(Object drawParams) {}
    public void o000000o(boolean show, View.OnClickListener l) {}
    public void oO00o0O0(boolean show, View.OnClickListener l) {}
    public void oo000ooO(boolean show, View.OnClickListener l) {}
    public void oooooo0O(boolean show) {}
}
