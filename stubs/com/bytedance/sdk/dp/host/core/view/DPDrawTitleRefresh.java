// Stand-in for the content SDK's DPDrawTitleRefresh (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;


public class DPDrawTitleRefresh extends android.widget.FrameLayout {
    public DPDrawTitleRefresh(Context context) { super(context); }
    public DPDrawTitleRefresh(Context context, AttributeSet attrs) { super(context, attrs); }

}
