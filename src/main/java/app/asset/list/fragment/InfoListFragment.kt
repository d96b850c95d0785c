/*
 * Shows a list of rows, each reporting part of the current remote configuration together with some
 * locally stored counters. loadItems adds fourteen section rows in a fixed order. Every row
 * extends AdContainer, whose fetchSubtitle reads ConfigReader.currentConfig, asks the subclass for
 * a source object and then lets the subclass format it. ValueSection subclasses all read
 * config.thumbnailRef as their source. Several formatters suspend: they await a server time or
 * CacheStore integers before they build their text.
 */
package app.asset.list.fragment

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.monitor.core.AppStarter
import app.ui.binding.ItemListBinding
import app.config.remote.ConfigModel
import app.config.remote.ConfigReader
import ads.config.remote.AdConfig
import ads.config.remote.AdConfig3
import ads.config.remote.FeedType
import ads.config.remote.ItemGroup
import ads.config.remote.RemoteConfig
import ads.config.remote.RouteRequest
import com.tk.pws.StringCipher
import app.db.CacheStore
import app.data.store.keys.common.core.StoreKeys
import com.tk.pws.StringDecoder
import kotlinx.coroutines.rx3.await
import kotlin.math.abs

class InfoListFragment : BaseListFragment() {

    /**
     * Set only in createBinding; recyclerView() and onActivityCreated read it, so they must run
     * after createBinding or the lateinit access throws.
     */
    private lateinit var binding: ItemListBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ItemListBinding.inflate(inflater, container, false)
        return binding
    }

    override fun recyclerView(): RecyclerView = binding.recyclerView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after super so that the binding created during view creation already exists.
        binding.title = StringDecoder.decode(byteArrayOf(), 126)
    }

    override suspend fun loadItems(): ArrayList<ItemSummary> {
        // The add order below is the row order on screen; a capacity of 16 leaves room for the
        // fourteen rows without growing the list.
        val list = ArrayList<ItemSummary>(16)
        list.addSection(TimeSection())
        list.addSection(TitleSection())
        list.addSection(TypesSection())
        list.addSection(ListCountSection())
        list.addSection(ObjectSection())
        list.addSection(PairSection())
        list.addSection(ListSection())
        list.addSection(ProgressSection())
        list.addSection(RuntimeSection())
        list.addSection(DetailSection())
        list.addSection(ConnectionSection())
        list.addSection(NumberSection())
        list.addSection(JoinSection())
        list.addSection(ExtrasSection())

        return list
    }

    /**
     * Passes this list and the row to the inherited addItem, so each section goes through the same
     * add path.
     */
    private fun ArrayList<ItemSummary>.addSection(item: ItemSummary) = addItem(this, item)

    // Section 1: Timestamps
    class TimeSection : ValueSection(StringCipher.decrypt(byteArrayOf(), 216)) {
        // The six timeText calls run one after another, and each waits for its own fetchServerTime
        // result before the next one starts; the six results are then joined with fixed
        // separators.
        override suspend fun format(config: ConfigModel, source: AdConfig3): CharSequence {
            val time1 = timeText(source.timeA, StringDecoder.decode(byteArrayOf(), 200))
            val time2 = timeText(source.timeB, StringCipher.decrypt(byteArrayOf(), 89))
            val time3 = timeText(source.timeC, StringDecoder.decode(byteArrayOf(), 120))
            val time4 = timeText(source.timeD, StringDecoder.decode(byteArrayOf(), 148))
            val time5 = timeText(source.timeE, StringDecoder.decode(byteArrayOf(), 23))
            val time6 = timeText(source.timeF, StringCipher.decrypt(byteArrayOf(), 83))
            return time1 + StringCipher.decrypt(byteArrayOf(), 107) + time2 +
                   StringCipher.decrypt(byteArrayOf(), 195) + time3 +
                   StringDecoder.decode(byteArrayOf(), 66) + time4 +
                   StringDecoder.decode(byteArrayOf(), 104) + time5 +
                   StringDecoder.decode(byteArrayOf(), 100) + time6
        }

        private suspend fun timeText(seconds: Long, label: String): String {
            // The Rx result is mapped to text and awaited through kotlinx-coroutines-rx3, so a
            // failed fetch throws out of await and format does not return.
            return AppStarter.fetchServerTime()
                .map { now -> formatTime(seconds, label, now) }
                .await()
        }

        // Active while the fetched time lies less than [seconds] away from the current time
        private fun formatTime(seconds: Long, label: String, now: Long): String {
            // The gap between the device clock and now is cut to whole seconds by integer
            // division. For example, with a device time of 1,000,000 ms and now at 995,500 ms,
            // 4,500 / 1000 gives 4; seconds = 5 takes the first branch and seconds = 4 the second.
            // Zero or negative seconds always take the second branch.
            val state = when {
                seconds > 0 && ((abs(System.currentTimeMillis() - now) / 1000L) < seconds) ->
                    StringDecoder.decode(byteArrayOf(), 151)
                else -> StringDecoder.decode(byteArrayOf(), 25)
            }
            // Only -1 is replaced by fixed text; 0 and other negative values are printed as
            // digits.
            val value = if (seconds != -1L) seconds.toString() else StringDecoder.decode(byteArrayOf(), 162)
            return label + StringCipher.decrypt(byteArrayOf(), 174) + value +
                   StringCipher.decrypt(byteArrayOf(), 218) + state
        }
    }

    // Section 2
    class TitleSection : AdContainer<AdConfig>(StringCipher.decrypt(byteArrayOf(), 127)) {
        override fun selectSource(config: ConfigModel): AdConfig {
            return config.parseNovelInfo()
        }

        override suspend fun format(config: ConfigModel, source: AdConfig): CharSequence {
            // Relies on AdConfig's toString, followed by the isUseNewsAd flag and a closing
            // bracket.
            return "$source" + StringDecoder.decode(byteArrayOf(), 192) + source.isUseNewsAd + "]"
        }
    }

    // Section 3
    class TypesSection : AdContainer<RouteRequest>(StringCipher.decrypt(byteArrayOf(), 28)) {
        override fun selectSource(config: ConfigModel): RouteRequest {
            return config.meta
        }

        override suspend fun format(config: ConfigModel, source: RouteRequest): CharSequence {
            // A missing tab makes the safe call yield null, and string concatenation prints it as
            // "null" instead of failing.
            return StringCipher.decrypt(byteArrayOf(), 250) + source.tab1?.type +
                   StringDecoder.decode(byteArrayOf(), 192) + source.tab2?.type +
                   StringDecoder.decode(byteArrayOf(), 190) + source.tab3?.type +
                   StringCipher.decrypt(byteArrayOf(), 218) + source.tab4?.type + "}"
        }
    }

    // Section 4: List count only
    class ListCountSection : AdContainer<ItemGroup>(StringCipher.decrypt(byteArrayOf(), 152)) {
        override fun selectSource(config: ConfigModel): ItemGroup {
            return config.payload
        }

        override suspend fun format(config: ConfigModel, source: ItemGroup): CharSequence {
            // A null items list counts as 0, so a null list and an empty list produce the same
            // text.
            val itemCount = source.items?.size ?: 0
            return StringDecoder.decode(byteArrayOf(), 54) + itemCount
        }
    }

    // Section 5
    class ObjectSection : AdContainer<RemoteConfig>(StringDecoder.decode(byteArrayOf(), 141)) {
        override fun selectSource(config: ConfigModel): RemoteConfig {
            return config.thumbnail
        }

        override suspend fun format(config: ConfigModel, source: RemoteConfig): CharSequence {
            // The row text is only RemoteConfig's own toString inside braces.
            return "{$source}"
        }
    }

    // Section 6
    class PairSection : ValueSection(StringCipher.decrypt(byteArrayOf(), 144)) {
        override suspend fun format(config: ConfigModel, source: AdConfig3): CharSequence {
            // Any of the three fields that is null is printed as "null" by concatenation.
            return StringDecoder.decode(byteArrayOf(), 220) + source.pairKey +
                   StringDecoder.decode(byteArrayOf(), 103) + source.pairValue +
                   StringDecoder.decode(byteArrayOf(), 157) + source.pairExtra
        }
    }

    // Section 7: Simple list of objects, counted per key
    class ListSection : AdContainer<List<FeedType>?>(StringDecoder.decode(byteArrayOf(), 57)) {
        override fun selectSource(config: ConfigModel): List<FeedType>? {
            return config.winMsg
        }

        override suspend fun format(config: ConfigModel, source: List<FeedType>?): CharSequence {
            // A null list and an empty list both give one fixed text with no counts or total.
            if (source == null || source.isEmpty()) {
                return StringCipher.decrypt(byteArrayOf(), 67)
            }
            // Counts how often each msgType occurs. For example, the types a, b, a give a=2 and
            // b=1. Iteration follows ArrayMap's internal key order, not the order in which items
            // appear in the list.
            val counts = ArrayMap<String, Int>(4)
            for (item in source) {
                // counted per message type (FeedType's key)
                counts[item.msgType] = (counts[item.msgType] ?: 0) + 1
            }
            val summary = StringBuilder()
            for (entry in counts) {
                // The separator goes only between entries, never before the first.
                if (summary.isNotEmpty()) {
                    summary.append(StringDecoder.decode(byteArrayOf(), 248))
                }
                summary.append(entry.key).append(StringCipher.decrypt(byteArrayOf(), 199)).append(entry.value)
            }
            // The total list size comes first, then the grouped counts inside a closing brace.
            return StringDecoder.decode(byteArrayOf(), 31) + source.size +
                   StringCipher.decrypt(byteArrayOf(), 148) + summary + "}"
        }
    }

    // Section 8
    class ProgressSection : ValueSection(StringCipher.decrypt(byteArrayOf(), 174)) {
        override suspend fun format(config: ConfigModel, source: AdConfig3): CharSequence {
            // The configured progressLimit is shown in parentheses after the stored counter, so
            // the two can be compared.
            val remaining = source.progressLimit
            // Suspends until CacheStore delivers the integer stored under progressCountKey.
            val currentValue = CacheStore.instance.rxFacade
                .getIntAsync(StoreKeys.progressCountKey()).await()
            // When settingStr is null, formatItems is skipped and the text shows "null".
            val tagValue = source.settingStr?.let { formatItems(it) }
            return StringCipher.decrypt(byteArrayOf(), 17) + tagValue +
                   StringCipher.decrypt(byteArrayOf(), 9) + currentValue +
                   "(" + remaining + ")"
        }
    }

    // Section 9
    class RuntimeSection : ValueSection(StringDecoder.decode(byteArrayOf(), 102)) {
        override suspend fun format(config: ConfigModel, source: AdConfig3): CharSequence {
            val payload = source.runtimeScenes?.let { formatItems(it) }
            val counter = CacheStore.instance.rxFacade
                .getIntAsync(StoreKeys.runtimeCountKey()).await()
            // intSyncId is printed in parentheses after the stored runtime counter.
            val threshold = source.intSyncId
            return StringCipher.decrypt(byteArrayOf(), 225) + source.runtimeTitle +
                   StringDecoder.decode(byteArrayOf(), 19) + payload +
                   StringCipher.decrypt(byteArrayOf(), 40) + counter +
                   "(" + threshold + StringCipher.decrypt(byteArrayOf(), 227)
        }
    }

    // Section 10
    class DetailSection : ValueSection(StringDecoder.decode(byteArrayOf(), 197)) {
        override suspend fun format(config: ConfigModel, source: AdConfig3): CharSequence {
            val threshold = source.detailLimit
            val counter = CacheStore.instance.rxFacade
                .getIntAsync(StoreKeys.detailCountKey()).await()
            val existing = source.detailText
            // This row repeats pairKey and pairValue from PairSection, alongside tailText.
            val winner = source.pairKey
            val winnerDefault = source.pairValue
            val winnerScore = source.tailText
            val winEntries = source.detailScenes?.let { formatItems(it) }
            // The output order differs from the declaration order: winnerScore (tailText) is
            // printed before winnerDefault (pairValue).
            return StringDecoder.decode(byteArrayOf(), 71) + source.detailName +
                   StringCipher.decrypt(byteArrayOf(), 193) + existing +
                   StringCipher.decrypt(byteArrayOf(), 126) + winEntries +
                   StringDecoder.decode(byteArrayOf(), 111) + counter + "(" + threshold +
                   StringCipher.decrypt(byteArrayOf(), 83) + winner +
                   StringDecoder.decode(byteArrayOf(), 26) + winnerScore +
                   StringCipher.decrypt(byteArrayOf(), 194) + winnerDefault
        }
    }

    // Section 11
    class ConnectionSection : ValueSection(StringCipher.decrypt(byteArrayOf(), 193)) {
        override suspend fun format(config: ConfigModel, source: AdConfig3): CharSequence {
            val prefix = source.connectionScenes?.let { formatItems(it) }
            val suffix = source.connectionSuffix
            // Two separate stored integers are read one after the other; only the second read
            // passes an explicit default of 0.
            val loggedInValue = CacheStore.instance.rxFacade
                .getIntAsync(StoreKeys.connectionCountKey()).await()
            val loginValue = CacheStore.instance.rxFacade
                .getIntAsync(StoreKeys.connectionStatusKey(), 0).await()
            return StringCipher.decrypt(byteArrayOf(), 155) + source.connA +
                   StringDecoder.decode(byteArrayOf(), 168) + source.connB +
                   StringDecoder.decode(byteArrayOf(), 80) + prefix +
                   StringDecoder.decode(byteArrayOf(), 102) + suffix +
                   StringDecoder.decode(byteArrayOf(), 198) + loginValue +
                   StringDecoder.decode(byteArrayOf(), 223) + loggedInValue +
                   StringCipher.decrypt(byteArrayOf(), 106)
        }
    }

    // Section 12
    class NumberSection : ValueSection(StringCipher.decrypt(byteArrayOf(), 193)) {
        override suspend fun format(config: ConfigModel, source: AdConfig3): CharSequence {
            val state = source.numberState
            val tagValue = source.numberScenes?.let { formatItems(it) }
            val storedValue = CacheStore.instance.rxFacade
                .getIntAsync(StoreKeys.numberCountKey()).await()
            return StringCipher.decrypt(byteArrayOf(), 122) + state +
                   StringCipher.decrypt(byteArrayOf(), 54) + tagValue +
                   StringDecoder.decode(byteArrayOf(), 179) + storedValue +
                   StringDecoder.decode(byteArrayOf(), 28)
        }
    }

    // Section 13
    class JoinSection : ValueSection(StringCipher.decrypt(byteArrayOf(), 93)) {
        override suspend fun format(config: ConfigModel, source: AdConfig3): CharSequence {
            val tagValue = source.joinScenes?.let { formatItems(it) }
            return StringCipher.decrypt(byteArrayOf(), 18) + source.joinName +
                   StringCipher.decrypt(byteArrayOf(), 120) + tagValue + "}"
        }
    }

    // Section 14
    class ExtrasSection : ValueSection(StringCipher.decrypt(byteArrayOf(), 69)) {
        override suspend fun format(config: ConfigModel, source: AdConfig3): CharSequence {
            // This row ignores source and reads config.wkControl, but it still shows the fallback
            // text when thumbnailRef is null, because the base class selects the source first.
            val syncInfo = config.wkControl
            val updateSeconds = syncInfo?.adTime
            // joinToString uses its default ", " separator; a null wkControl or a null pakList
            // prints "null".
            val packages = syncInfo?.pakList?.joinToString { it }
            return StringCipher.decrypt(byteArrayOf(), 171) + updateSeconds +
                   StringCipher.decrypt(byteArrayOf(), 110) + packages + "]"
        }
    }

    // ========== ABSTRACT BASE CLASSES ==========

    abstract class AdContainer<F>(title: CharSequence) : BaseListItem(title) {
        /**
         * Falls back to fixed text in two cases, when there is no current config or when
         * selectSource returns null, so format only ever receives a config and a source that are
         * both non-null.
         */
        override suspend fun fetchSubtitle(): CharSequence {
            val config = ConfigReader.currentConfig ?: return StringCipher.decrypt(byteArrayOf(), 190)
            val source = selectSource(config) ?: return StringCipher.decrypt(byteArrayOf(), 102)
            return format(config, source)
        }

        /**
         * Returns null to make fetchSubtitle show its no-source fallback instead of calling
         * format.
         */
        abstract fun selectSource(config: ConfigModel): F?
        abstract suspend fun format(config: ConfigModel, source: F): CharSequence
    }

    /**
     * Ties every subclass to config.thumbnailRef, so a null thumbnailRef gives the same fallback
     * on every ValueSection row.
     */
    abstract class ValueSection(title: CharSequence) : AdContainer<AdConfig3>(title) {
        override fun selectSource(config: ConfigModel): AdConfig3? {
            return config.thumbnailRef
        }
    }

    // ========== COMPANION OBJECT ==========

    companion object {
        @JvmStatic
        fun create(): InfoListFragment {
            // The fragment gets an empty argument Bundle, since it reads nothing from its
            // arguments.
            val args = Bundle()
            val fragment = InfoListFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        private fun formatItems(list: List<AdConfig3.AdScene>?): String {
            if (list == null) {
                return StringDecoder.decode(byteArrayOf(), 88)
            }
            if (list.isEmpty()) {
                return ""
            }
            return list.joinToString { value ->
                if (value.tags.isNullOrEmpty()) {
                    value.key + ":" + value.value + StringDecoder.decode(byteArrayOf(), 155) + value.extra + "]"
                } else {
                    // The !! cannot fail here, because isNullOrEmpty returned false, which means
                    // tags is non-null.
                    value.key + ":" + value.value + StringCipher.decrypt(byteArrayOf(), 151) + value.extra +
                    StringDecoder.decode(byteArrayOf(), 86) +
                    value.tags!!.joinToString(StringCipher.decrypt(byteArrayOf(), 185)) { it } + ")"
                }
            }
        }
    }
}
