// Stand-in for the content SDK's DPOverScrollLayout (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;


public class DPOverScrollLayout extends android.widget.FrameLayout {
    public DPOverScrollLayout(Context context) { super(context); }
    public DPOverScrollLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setScrollListener(o0O0O00 l) {}
    public interface o0O0O00 { void a(int dy, boolean end); }
}
