package sdk.content.core.internal.feed.model;

import sdk.content.core.internal.feed.item.RouteWrapper;

/** The follow action's response; its data is the action's result. */
public class AdTask extends app.model2.AdTask {
    @Override
    public RouteWrapper getData() {
        return (RouteWrapper) data;
    }
}
