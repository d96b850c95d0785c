package app.sdk.content.host.framework.base.widget.pager;

import com.bytedance.sdk.dp.host.core.view.tab.NewsPagerSlidingTab;

/** One page of a tabbed pager: its tab. */
public class PageItem {
    private final NewsPagerSlidingTab.oO00o0O0_2 tab;

    public PageItem(NewsPagerSlidingTab.oO00o0O0_2 tab) {
        this.tab = tab;
    }

    public NewsPagerSlidingTab.oO00o0O0_2 getTab() {
        return tab;
    }
}
