/*
 * Response type whose items are MinutelyForecast entries of T, not RealtimeHolder wrappers.
 */
package app.api.model;

public final class RealtimeItemList<T> extends ApiResponse<MinutelyForecast<T>> {
}
