/*
 * Response type whose items are HourlyForecast entries carrying values of T.
 */
package app.api.model;

public final class HourlyList<T> extends ApiResponse<HourlyForecast<T>> {
}
