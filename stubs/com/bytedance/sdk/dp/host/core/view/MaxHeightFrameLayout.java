// Stand-in for the content SDK's MaxHeightFrameLayout (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;


public class MaxHeightFrameLayout extends android.widget.FrameLayout {
    public MaxHeightFrameLayout(Context context) { super(context); }
    public MaxHeightFrameLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    private int maxHeight;
    public void setMaxHeight(int h) { maxHeight = h; requestLayout(); }
    @Override protected void onMeasure(int w, int h) {
        if (maxHeight > 0) h = android.view.View.MeasureSpec.makeMeasureSpec(maxHeight, android.view.View.MeasureSpec.AT_MOST);
        super.onMeasure(w, h);
    }
}
