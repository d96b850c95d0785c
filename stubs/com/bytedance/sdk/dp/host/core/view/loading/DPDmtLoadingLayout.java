// Stand-in for the content SDK's DPDmtLoadingLayout (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view.loading;

import android.content.Context;
import android.util.AttributeSet;


public class DPDmtLoadingLayout extends android.widget.FrameLayout {
    public DPDmtLoadingLayout(Context context) { super(context); }
    public DPDmtLoadingLayout(Context context, AttributeSet attrs) { super(context, attrs); }

}
