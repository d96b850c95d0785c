// Stand-in for the content SDK's LiveCardRecyclerView (a plain view, no content).
package com.bytedance.sdk.dp.host.core.bulivecard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LiveCardRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public LiveCardRecyclerView(Context context) { super(context); }
    public LiveCardRecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setInit(boolean b) {}
    public boolean o000000o(View v) { return false; }
    public void o0O0O00(int position) {}
    public boolean oo000ooO() { return false; }
    public void oOOOO000() {}
    public void oooooo0O(boolean b) {}
}
