// Stand-in for the content SDK's DPDrawDragView (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;


public class DPDrawDragView extends android.widget.FrameLayout {
    public DPDrawDragView(Context context) { super(context); }
    public DPDrawDragView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setListener(oOooOooO l) {}
    public interface oOooOooO { void a(); }
}
