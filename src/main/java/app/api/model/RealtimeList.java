/*
 * Response type whose items are RealtimeHolder wrappers, each reading T from "realtime".
 */
package app.api.model;

public final class RealtimeList<T> extends ApiResponse<RealtimeHolder<T>> {
}
