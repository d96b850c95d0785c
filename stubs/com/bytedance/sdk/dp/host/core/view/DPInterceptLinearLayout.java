// Stand-in for the content SDK's DPInterceptLinearLayout (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;


public class DPInterceptLinearLayout extends android.widget.LinearLayout {
    public DPInterceptLinearLayout(Context context) { super(context); }
    public DPInterceptLinearLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnInterceptListener(o0O0O00 l) {}
    public interface o0O0O00 { boolean a(); }
}
