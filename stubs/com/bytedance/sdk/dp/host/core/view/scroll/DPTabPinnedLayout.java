// Stand-in for the content SDK's DPTabPinnedLayout (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view.scroll;

import android.content.Context;
import android.util.AttributeSet;


public class DPTabPinnedLayout extends android.widget.LinearLayout {
    public DPTabPinnedLayout(Context context) { super(context); }
    public DPTabPinnedLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setScrollListener(oooooo0O l) {}
    public interface oooooo0O { void a(int scrollY); }
}
