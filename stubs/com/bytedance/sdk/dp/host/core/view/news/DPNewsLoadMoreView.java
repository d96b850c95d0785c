// Stand-in for the content SDK's DPNewsLoadMoreView (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view.news;

import android.content.Context;
import android.util.AttributeSet;


public class DPNewsLoadMoreView extends android.widget.FrameLayout {
    public DPNewsLoadMoreView(Context context) { super(context); }
    public DPNewsLoadMoreView(Context context, AttributeSet attrs) { super(context, attrs); }

}
