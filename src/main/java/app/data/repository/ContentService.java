package app.data.repository;

import kotlin.coroutines.Continuation;

import app.core.model.ApiResponse;
import ad.cpu.feed.FeedSection;

/**
 * Page requests and the full fetch both resolve to an ApiResult wrapping a FeedSection, so callers
 * can handle failure the same way for either.
 */
public interface ContentService {
    Object fetchPage(String genre, int pageNo, Continuation<? super ApiResponse<FeedSection>> continuation);
    Object fetchAll(Continuation<? super ApiResponse<FeedSection>> continuation);
}
