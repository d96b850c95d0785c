/*
 * Declares section and article data operations in the form suspend functions take when seen from
 * Java: each takes a trailing Continuation and returns Object, which is either the result or the
 * coroutine suspension marker. Paged calls take pageNo and wrap their results in ApiResponse.
 */
package app.data.repository;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.auth.model.ParcelableStringPair;
import app.core.model.ApiResponse;
import ad.cpu.feed.FeedSection;

public interface ItemRepository {
    Object saveSection(FeedSection section, Continuation<? super Boolean> continuation);
    Object fetchSection(String channel, ParcelableStringPair id, int pageNo, Continuation<? super ApiResponse<FeedSection>> continuation);
    Object listArticles(int pageNo, Continuation<? super ApiResponse<List<ParcelableStringPair>>> continuation);
    Object getSection(ParcelableStringPair id, Continuation<? super FeedSection> continuation);
    Object loadProfile(String profileId, int pageNo, Continuation<? super ApiResponse<FeedSection>> continuation);
}
