// Stand-in for the content SDK's DPPageFlipper (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view.dislike;

import android.content.Context;
import android.util.AttributeSet;


public class DPPageFlipper extends android.widget.FrameLayout {
    public DPPageFlipper(Context context) { super(context); }
    public DPPageFlipper(Context context, AttributeSet attrs) { super(context, attrs); }

}
