// Stand-in for the content SDK's DPHorizontalRecyclerView (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view.rv;

import android.content.Context;
import android.util.AttributeSet;


public class DPHorizontalRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public DPHorizontalRecyclerView(Context context) { super(context); }
    public DPHorizontalRecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }

}
