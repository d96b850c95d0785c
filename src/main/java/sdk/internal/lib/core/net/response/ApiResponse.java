package sdk.internal.lib.core.net.response;

/** The content API response under the name its callers import. */
public class ApiResponse<T> extends app.sdk.feed.data.net.base.ChartViewModel<T> {
}
