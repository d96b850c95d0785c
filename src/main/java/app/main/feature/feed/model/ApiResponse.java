package app.main.feature.feed.model;

/** The content API response under the name its callers import. */
public class ApiResponse<T> extends app.sdk.feed.data.net.base.ChartViewModel<T> {
}
