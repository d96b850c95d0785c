/*
 * Adds context properties to a caller-supplied map: the current network type, an int and a long
 * read from the prefs store, the app version's first part, and either the configured category or
 * the version's second part. Keys are decoded on every call, and any entry already in the map
 * under the same key is overwritten.
 */
package app.info.callback

import android.content.Context
import app.config3.AnalyticsHub
import app.codec2.decryptString
import app.log.cache.PrefsStore
import com.tk.pws.StringDecoder
import network.info.NetworkStatus
import network.info.SystemInfo

class ContextInfoCollector : PairConsumer<Context, MutableMap<String, Any?>> {
    override fun accept(context: Context, map: MutableMap<String, Any?>) {
        val mConfig = AnalyticsHub.holder.manager.info
        // This reads the network type through the hub manager's stored context, while the app
        // version below is read through the context argument.
        val nowNetworkType = NetworkStatus.instance.getCurrentNetworkType(AnalyticsHub.holder.manager.context)
        map[StringDecoder.decode(byteArrayOf(), 197)] = nowNetworkType
        val prefs = PrefsStore.get()
        map[decryptString(byteArrayOf(), 36)] = prefs.readInt()
        map[decryptString(byteArrayOf(), 215)] = prefs.readPrimaryLong()
        val info = SystemInfo.instance.getAppVersion(context)
        // Without a configured category, the app version's second part is reported instead
        if (mConfig.category.isNullOrEmpty()) {
            map[decryptString(byteArrayOf(), 246)] = info.second
        } else {
            map[decryptString(byteArrayOf(), 203)] = mConfig.category
        }
        map[decryptString(byteArrayOf(), 18)] = info.first
    }
}
