// Stand-in for the content SDK's DPWebView (a plain view, no content).
package com.bytedance.sdk.dp.host.core.web;

import android.content.Context;
import android.util.AttributeSet;


public class DPWebView extends android.webkit.WebView {
    public DPWebView(Context context) { super(context); }
    public DPWebView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnScrollListener(o0O0O00 l) {}
    public interface o0O0O00 { void o0O0O00(int scrollX, int scrollY, int oldScrollX, int oldScrollY); }
}
