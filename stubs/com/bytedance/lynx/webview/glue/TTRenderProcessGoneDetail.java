// Stand-in for the TTWebView renderer-gone detail.
package com.bytedance.lynx.webview.glue;

public class TTRenderProcessGoneDetail {
    private final boolean didCrash;
    private final int priority;

    public TTRenderProcessGoneDetail(boolean didCrash, int rendererPriorityAtExit) {
        this.didCrash = didCrash;
        this.priority = rendererPriorityAtExit;
    }

    public boolean didCrash() { return didCrash; }
    public int rendererPriorityAtExit() { return priority; }
}
