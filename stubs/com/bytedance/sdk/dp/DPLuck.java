// Stand-in for the content SDK's luck (reward pendant) registry: keeps the registered listeners.
package com.bytedance.sdk.dp;

import com.bytedance.sdk.dp.core.LuckInfo;

public final class DPLuck {
    public static final String SCENE_NEWS_FEED_ONE_TAB = "news_feed_one_tab";
    public static final String SCENE_NEWS_FEED_TABS = "news_feed_tabs";

    public static void callback(Object callback) { LuckInfo.sCallback = callback; }
    /**
     * These three drop their listener here, unlike the SDK, which registers it.
     */
    public static void drawListener(Object listener) {}
    public static void gridListener(Object listener) {}
    public static void newsListener(Object listener) {}
    public static void drawAdListener(IDPAdListener listener) { LuckInfo.sDrawAdListener = listener; }
    public static void gridAdListener(IDPAdListener listener) { LuckInfo.sGridAdListener = listener; }
}
