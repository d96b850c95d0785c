/*
 * Response type whose items are DailyHolder wrappers around daily values of T.
 */
package app.api.model;

public final class DailyHolderList<T> extends ApiResponse<DailyHolder<T>> {
}
