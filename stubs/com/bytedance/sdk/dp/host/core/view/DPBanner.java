// Stand-in for the content SDK's DPBanner (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;
import java.util.List;

public class DPBanner extends android.widget.FrameLayout {
    public DPBanner(Context context) { super(context); }
    public DPBanner(Context context, AttributeSet attrs) { super(context, attrs); }

    private final List<o0O0O00> data = new ArrayList<>();
    private int current;
    public int getRealCount() { return data.size(); }
    public void setCurrentItem(int i) { current = i; }
    public void setDataList(List<? extends o0O0O00> list) { data.clear(); if (list != null) data.addAll(list); }
    public void setItemFactory(oOooOooO f) {}
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener l) {}
    public interface o0O0O00<T> { T o0O0O00(); }
    public interface oOooOooO { View o0O0O00(ViewGroup container, int position, o0O0O00 data); }
}
