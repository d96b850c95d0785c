/*
 * An ApiResponse whose payload is a VersionedResult of T; it adds no members.
 */
package app.main.feature.feed.model;

import ad.cpu.feed.VersionedResult;

public final class VersionedResponse<T> extends ApiResponse<VersionedResult<T>> {
}
