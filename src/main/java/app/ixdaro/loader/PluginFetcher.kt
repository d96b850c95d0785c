/*
 * Loads a page through the shared SessionHolder, reports its success flag to CallbackDispatcher
 * under code 3, then returns the response unchanged.
 */
package app.ixdaro.loader

import ad.cpu.feed.FeedSection
import app.account.sync.SessionHolder
import app.core.model.ApiResponse
import app.dispatch2.CallbackDispatcher
import com.tk.pws.StringDecoder

class PluginFetcher {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 91)
    }

    suspend fun loadPlugin(post: String, key: Int): ApiResponse<FeedSection> {
        val postStore = SessionHolder.getInstance().loadPage(post, key)
        // Runs for both success and failure results, but an exception from loadPage skips it.
        CallbackDispatcher.INSTANCE.dispatch(3, postStore.isSuccess())
        return postStore
    }
}
