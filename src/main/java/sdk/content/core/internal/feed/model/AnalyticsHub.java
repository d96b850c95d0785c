package sdk.content.core.internal.feed.model;

/** The content API's AnalyticsHub response under the name the API entry points use. */
public class AnalyticsHub extends app.model2.AnalyticsHub {
    /** Whether the list goes on past this page (the response's has_more). */
    public boolean hasMore;

    public boolean hasMore() {
        return hasMore;
    }
}
