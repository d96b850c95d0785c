package app.data.repository;

import kotlin.coroutines.Continuation;

import app.main.core.result.ApiResult;
import ad.cpu.feed.FeedSection;

/**
 * Page requests and the full fetch both resolve to an ApiResult wrapping a FeedSection, so callers
 * can handle failure the same way for either.
 */
public interface ContentService {
    Object fetchPage(String genre, int pageNo, Continuation<? super ApiResult<FeedSection>> continuation);
    Object fetchAll(Continuation<? super ApiResult<FeedSection>> continuation);
}
