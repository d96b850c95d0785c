// Stand-in for the content SDK's DPRVideoCardRefreshView (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view.videocard;

import android.content.Context;
import android.util.AttributeSet;


public class DPRVideoCardRefreshView extends android.view.View {
    public DPRVideoCardRefreshView(Context context) { super(context); }
    public DPRVideoCardRefreshView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setProgress(float p) {}
}
