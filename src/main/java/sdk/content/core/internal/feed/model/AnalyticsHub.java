package sdk.content.core.internal.feed.model;

/** The content API's AnalyticsHub response under the name the API entry points use. */
public class AnalyticsHub extends app.model2.AnalyticsHub {
}
