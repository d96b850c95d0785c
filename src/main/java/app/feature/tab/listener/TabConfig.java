/*
 * Contract for tab configuration: JSON text is loaded into a list of TabItem pages, which can then
 * be narrowed to available entries and checked for hidden ones.
 */
package app.feature.tab.listener;

import java.util.List;

import app.ui.tab.model.TabEntry;
import app.ui.tab.model.TabItem;

public interface TabConfig {

    void loadConfig(String jsonConfig);

    List<TabItem> loadPages();

    List<TabItem> filterAvailable(List<TabItem> list);

    boolean isHidden(TabEntry item);

    List<TabItem> getPages();
}
