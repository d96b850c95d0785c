// Stand-in for the content SDK's ViewFlipper2 (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;


public class ViewFlipper2 extends android.widget.ViewFlipper {
    public ViewFlipper2(Context context) { super(context); }
    public ViewFlipper2(Context context, AttributeSet attrs) { super(context, attrs); }

    public void oOOOO000() { showNext(); }
}
