/*
 * Named group of AdTaskInfo items. Its fields are tagged with ConfigField keys rather than
 * SerializedName, so they are mapped by whatever code reads those annotations.
 */
package ads.config.remote;

import java.util.List;

public final class ItemGroup {

    @ConfigField("r1")
    private String name;
    @ConfigField("q1")
    private List<AdTaskInfo> items;
    /**
     * name starts as an empty string, so it is not null unless setName is given null.
     */
    public ItemGroup() {
        name = "";
    }

    /**
     * Returns false both when items was never set (null) and when it is an empty list, so callers
     * need only this single check.
     */
    public final boolean hasItems() {
        return !(items == null || items.isEmpty());
    }
    public final String getName() {
        return name;
    }

    public final void setName(String str) {
        name = str;
    }

    public final List<AdTaskInfo> getItems() {
        return items;
    }

    public final void setItems(List<AdTaskInfo> list) {
        items = list;
    }
}
