// Stand-in for the content SDK's DPAuthorTipView (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;


public class DPAuthorTipView extends android.widget.LinearLayout {
    public DPAuthorTipView(Context context) { super(context); }
    public DPAuthorTipView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void oOooOooO(String title, String value) {}
}
