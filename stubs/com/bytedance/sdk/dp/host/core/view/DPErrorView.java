// Stand-in for the content SDK's DPErrorView (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DPErrorView extends android.widget.FrameLayout {
    public DPErrorView(Context context) { super(context); }
    public DPErrorView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void oo000ooO(boolean show) { setVisibility(show ? View.VISIBLE : View.GONE); }
    public void setRetryListener(View.OnClickListener l) { setOnClickListener(l); }
    public void setTipText(String text) {}
    public void setTipColor(int color) {}
    public void setBtnTvColor(int color) {}
    public void setBtnBackground(int res) {}
}
