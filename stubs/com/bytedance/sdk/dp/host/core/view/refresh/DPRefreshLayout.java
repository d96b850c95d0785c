// Stand-in for the content SDK's DPRefreshLayout (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DPRefreshLayout extends android.view.ViewGroup {
    public DPRefreshLayout(Context context) { super(context); }
    public DPRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    private View refreshView, loadView;
    public void setRefreshView(View v) { refreshView = v; }
    public void setLoadView(View v) { loadView = v; }
    public void setOnRefreshListener(oOO0000O_2 l) {}
    public void setOnLoadListener(oO00o_2 l) {}
    public void setRefreshing(boolean b) {}
    public void setLoading(boolean b) {}
    public void setRefreshEnable(boolean b) {}
    public void setLoadEnable(boolean b) {}
    public void setNeedRequestDisallowIntercept(boolean b) {}
    public void setRefreshHeight(int h) {}
    public void setLoadHeight(int h) {}
    public void setRefreshOffset(int h) {}
    public void setLoadOffset(int h) {}
    public void setPullToRefreshHeight(int h) {}
    public void setLoadToRefreshHeight(int h) {}
    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) { View c = getChildAt(i); if (c != refreshView && c != loadView) c.layout(0, 0, r - l, b - t); }
    }
    @Override protected void onMeasure(int w, int h) {
        super.onMeasure(w, h);
        for (int i = 0; i < getChildCount(); i++) { View c = getChildAt(i); if (c != refreshView && c != loadView) c.measure(w, h); }
    }
    public interface oOO0000O_2 { void a(); }
    public interface oO00o_2 { void a(); }
}
