/*
 * Pairs a tab's root View with the TabItem it shows; TabPage.createHolder returns these holders.
 */
package app.feature.tab.listener;

import android.view.View;

import app.ui.tab.model.TabItem;

/**
 * 提供Tab根视图并接收Tab数据
 */
public interface TabHolder {

    View getTabRootView();

    void setTabData(TabItem item);
}
