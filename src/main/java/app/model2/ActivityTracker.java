/*
 * Model with an untyped (Object) payload that adds one public name field with plain accessors.
 */
package app.model2;

import app.sdk.feed.data.net.base.ChartViewModel;

public class ActivityTracker extends ChartViewModel<Object> {
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String name;
}
