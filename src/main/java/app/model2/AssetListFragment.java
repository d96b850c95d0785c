/*
 * Untyped ChartViewModel subclass whose only members are tag, order and limit setters.
 */
package app.model2;

import app.sdk.feed.data.net.base.ChartViewModel;

public class AssetListFragment extends ChartViewModel<Object> {
    public void setTag(String tag) {

    }

    public void setOrder(int order) {

    }

    public void setLimit(int limit) {

    }
}
