package app.profile.pager;

import com.bytedance.sdk.dp.host.core.view.tab.NewsPagerSlidingTab;

/** One tab of a paged page: its tab's label and id. */
public class PageItem {
    private final NewsPagerSlidingTab.oO00o0O0_2 tabInfo;

    public PageItem(NewsPagerSlidingTab.oO00o0O0_2 tabInfo) {
        this.tabInfo = tabInfo;
    }

    public NewsPagerSlidingTab.oO00o0O0_2 getTabInfo() {
        return tabInfo;
    }
}
