// Stand-in for the content SDK's DPDoubleColorBallAnimationView (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view.loading;

import android.content.Context;
import android.util.AttributeSet;


public class DPDoubleColorBallAnimationView extends android.view.View {
    public DPDoubleColorBallAnimationView(Context context) { super(context); }
    public DPDoubleColorBallAnimationView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setProgress(float p) {}
    public void oo000ooO() {}
}
