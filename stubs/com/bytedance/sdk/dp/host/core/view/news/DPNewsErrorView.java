// Stand-in for the content SDK's DPNewsErrorView (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DPNewsErrorView extends android.widget.FrameLayout {
    public DPNewsErrorView(Context context) { super(context); }
    public DPNewsErrorView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void oooooo0O(boolean show) { setVisibility(show ? View.VISIBLE : View.GONE); }
    public void setRetryListener(View.OnClickListener l) { setOnClickListener(l); }
    public void setTipText(String text) {}
}
