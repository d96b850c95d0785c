// Stand-in for the content SDK's DPLoadingView (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;


public class DPLoadingView extends android.widget.FrameLayout {
    public DPLoadingView(Context context) { super(context); }
    public DPLoadingView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setTextSize(int unit, float size) {}
}
