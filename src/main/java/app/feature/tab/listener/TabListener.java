/*
 * Callbacks matching TabLayout's select, unselect and reselect events, each also given the TabItem
 * bound to that tab so a handler gets both model and widget.
 */
package app.feature.tab.listener;

import com.google.android.material.tabs.TabLayout;

import app.ui.tab.model.TabItem;

/**
 * 通用Tab页监听器接口
 */
public interface TabListener {

    void onTabSelected(TabItem item, TabLayout.Tab tab);

    void onTabUnselected(TabItem item, TabLayout.Tab tab);

    void onTabReselected(TabItem item, TabLayout.Tab tab);

}
