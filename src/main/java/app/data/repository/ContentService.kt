/*
 * Suspend fetches of a FeedSection as an ApiResponse: a genre's numbered page, or all of it.
 */
package app.data.repository

import app.core.model.ApiResponse
import ad.cpu.feed.FeedSection

interface ContentService {
    suspend fun fetchPage(genre: String?, pageNo: Int): ApiResponse<FeedSection>
    suspend fun fetchAll(): ApiResponse<FeedSection>
}
