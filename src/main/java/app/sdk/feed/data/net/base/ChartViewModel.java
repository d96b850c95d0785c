package app.sdk.feed.data.net.base;

import sdk.content.internal.core.feed.api.ApiResponse;

/** The content API response as the response models extend it. */
public class ChartViewModel<T> extends ApiResponse<T> {
}
