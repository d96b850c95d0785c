// Stand-in for the content SDK's NewsViewPager (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view.tab;

import android.content.Context;
import android.util.AttributeSet;


public class NewsViewPager extends androidx.viewpager.widget.ViewPager {
    public NewsViewPager(Context context) { super(context); }
    public NewsViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setCanScroller(boolean b) {}
}
