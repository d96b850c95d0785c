// Stand-in for the content SDK's DPNewsFrameView (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view.news;

import android.content.Context;
import android.util.AttributeSet;


public class DPNewsFrameView extends android.view.View {
    public DPNewsFrameView(Context context) { super(context); }
    public DPNewsFrameView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setProgress(float progress) {}
    public void o0O0O00() {}
}
