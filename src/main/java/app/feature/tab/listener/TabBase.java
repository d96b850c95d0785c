/*
 * Contract for a tab container whose items can be read and whose pages can be refreshed, rebuilt
 * or selected by index.
 */
package app.feature.tab.listener;

import java.util.List;

import app.ui.tab.model.TabItem;

public interface TabBase {

    List<TabItem> getItems();

    void detachMediator();

    void refresh();

    void rebuild();

    void selectPage(int index);
}
