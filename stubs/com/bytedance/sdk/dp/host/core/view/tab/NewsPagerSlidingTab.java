// Stand-in for the content SDK's NewsPagerSlidingTab (a plain view, no content).
package com.bytedance.sdk.dp.host.core.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

public class NewsPagerSlidingTab extends android.widget.HorizontalScrollView {
    public NewsPagerSlidingTab(Context context) { super(context); }
    public NewsPagerSlidingTab(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setViewPager(ViewPager pager) {}
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener l) {}
    public void setTabClickListener(ooOOO0o0_2 l) {}
    public void setBottomDividerColor(int c) {}
    public void setEnableIndicatorAnim(boolean b) {}
    public void setEnableScroll(boolean b) {}
    public void setIndicatorColor(int c) {}
    public void setIndicatorHeight(int h) {}
    public void setIndicatorWidth(int w) {}
    public void setIndicatorWidth(float w) {}
    public void setRoundCornor(boolean b) {}
    public void setTabContainerGravity(int g) {}
    public void setTabTextColorNormal(int c) {}
    public void setTabTextColorSelected(int c) {}
    public void setTextSize(int s) {}
    public void setThreShold(int t) {}
    public void oooooo0O(int position) {}
    public interface ooOOO0o0_2 { void a(int position); }
    public static class oO00o0O0_2 {
        public final String id, title;
        private String label;
        public oO00o0O0_2(String id, String title) { this.id = id; this.title = title; this.label = id; }
        /** The tab's shown label (the first value, until renamed) and its category (the second). */
        public String oOooOooO() { return label; }
        public void oooooo0O(String label) { this.label = label; }
        public String oo000ooO() { return title; }
    }
}
