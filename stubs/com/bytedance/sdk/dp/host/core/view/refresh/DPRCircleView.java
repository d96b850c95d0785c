// Stand-in for the content SDK's DPRCircleView (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view.refresh;

import android.content.Context;
import android.util.AttributeSet;


public class DPRCircleView extends android.widget.ImageView {
    public DPRCircleView(Context context) { super(context); }
    public DPRCircleView(Context context, AttributeSet attrs) { super(context, attrs); }

}
