// Stand-in for the content SDK's DPAuthorErrorView (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;


public class DPAuthorErrorView extends android.widget.FrameLayout {
    public DPAuthorErrorView(Context context) { super(context); }
    public DPAuthorErrorView(Context context, AttributeSet attrs) { super(context, attrs); }

}
