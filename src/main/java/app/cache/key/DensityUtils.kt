/*
 * Keeps persistent per-category counters for request events and turns them into a JSON snapshot
 * that a rule parser renders to text. onEvent sends transfer events to recordTransfer and success
 * events to recordSuccess. Each branches on the event label into one of four categories and
 * updates totals, maxima and day-scoped values through StatsHolder, whose values live in a lazily
 * opened sub-store. snapshot reads those counters back, zeroing daily fields whose day stamp is
 * not today. loadPage feeds a snapshot to the parsed rules and remembers the produced text for
 * getLastKey.
 */
package app.cache.key

import androidx.collection.LruCache
import app.ad.util.time.CalendarUtil
import app.ad.util.time.TimePrefs
import app.ads.request.config.slot.EventType
import app.codec2.decryptString
import app.config5.ConfigHolder
import app.log3.Logger
import app.storage.kv.CachedKeyValue
import app.storage.kv.KeyValueStore
import ad.session.SessionController
import com.tk.pws.StringDecoder
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.JvmStatic
import kotlin.math.max

/**
 * Reached only through the lazily built companion instance, so every caller shares one set of
 * counters and one dedup cache.
 */
class DensityUtils private constructor() {

    /**
     * Each accessor reads or writes exactly one stored value by index and falls back to 0 when
     * nothing is stored. The class does no arithmetic; callers do read-modify-write themselves.
     */
    class StatsHolder(private val store: KeyValueStore) {

        // 各统计项的存储键
        private val keys: Array<String> = arrayOf()

        /**
         * Indices 0 to 2 hold the overall size total, average and maximum, and index 7 holds the
         * overall count. Indices 3 to 6 and 8 to 11 hold per-category size totals and counts, read
         * by snapshot as the fourth, third, first and second fields.
         */
        fun getLong0()  = store.getLong(keys[0],  0)
        fun setLong0(v: Long) { store.putLong(keys[0],  v) }
        fun getLong1()  = store.getLong(keys[1],  0)
        fun setLong1(v: Long) { store.putLong(keys[1],  v) }
        fun getLong2()  = store.getLong(keys[2],  0)
        fun setLong2(v: Long) { store.putLong(keys[2],  v) }
        fun getLong3()  = store.getLong(keys[3],  0)
        fun setLong3(v: Long) { store.putLong(keys[3],  v) }
        fun getLong4()  = store.getLong(keys[4],  0)
        fun setLong4(v: Long) { store.putLong(keys[4],  v) }
        fun getLong5()  = store.getLong(keys[5],  0)
        fun setLong5(v: Long) { store.putLong(keys[5],  v) }
        fun getLong6()  = store.getLong(keys[6],  0)
        fun setLong6(v: Long) { store.putLong(keys[6],  v) }
        fun getInt7()   = store.getInt (keys[7],  0)
        fun setInt7(v: Int) { store.putInt (keys[7],  v) }
        fun getInt8()   = store.getInt (keys[8],  0)
        fun setInt8(v: Int) { store.putInt (keys[8],  v) }
        fun getInt9()   = store.getInt (keys[9],  0)
        fun setInt9(v: Int) { store.putInt (keys[9],  v) }
        fun getInt10()  = store.getInt (keys[10], 0)
        fun setInt10(v: Int) { store.putInt (keys[10], v) }
        fun getInt11()  = store.getInt (keys[11], 0)
        fun setInt11(v: Int) { store.putInt (keys[11], v) }
        fun getInt12()  = store.getInt (keys[12], 0)
        fun setInt12(v: Int) { store.putInt (keys[12], v) }
        fun getInt13()  = store.getInt (keys[13], 0)
        fun setInt13(v: Int) { store.putInt (keys[13], v) }
        fun getInt14()  = store.getInt (keys[14], 0)
        fun setInt14(v: Int) { store.putInt (keys[14], v) }
        fun getInt15()  = store.getInt (keys[15], 0)
        fun setInt15(v: Int) { store.putInt (keys[15], v) }
        /**
         * Indices 41 to 48 hold success size totals and success maxima per category, and 49 to 52
         * hold the all-time transfer maxima per category. The accessors appear in index order
         * except that setLong44 is declared further down.
         */
        fun getLong41() = store.getLong(keys[41], 0)
        fun setLong41(v: Long) { store.putLong(keys[41], v) }
        fun getLong42() = store.getLong(keys[42], 0)
        fun setLong42(v: Long) { store.putLong(keys[42], v) }
        fun getLong43() = store.getLong(keys[43], 0)
        fun setLong43(v: Long) { store.putLong(keys[43], v) }
        fun getLong44() = store.getLong(keys[44], 0)
        fun getLong45() = store.getLong(keys[45], 0)
        fun setLong45(v: Long) { store.putLong(keys[45], v) }
        fun getLong46() = store.getLong(keys[46], 0)
        fun setLong46(v: Long) { store.putLong(keys[46], v) }
        fun getLong47() = store.getLong(keys[47], 0)
        fun setLong47(v: Long) { store.putLong(keys[47], v) }
        fun getLong48() = store.getLong(keys[48], 0)
        fun setLong48(v: Long) { store.putLong(keys[48], v) }
        fun getLong49() = store.getLong(keys[49], 0)
        fun setLong49(v: Long) { store.putLong(keys[49], v) }
        fun getLong50() = store.getLong(keys[50], 0)
        fun setLong50(v: Long) { store.putLong(keys[50], v) }
        fun getLong51() = store.getLong(keys[51], 0)
        fun setLong51(v: Long) { store.putLong(keys[51], v) }
        fun getLong52() = store.getLong(keys[52], 0)
        fun setLong52(v: Long) { store.putLong(keys[52], v) }
        fun getInt54()  = store.getInt (keys[54], 0)
        fun setInt54(v: Int) { store.putInt (keys[54], v) }
        fun getInt55()  = store.getInt (keys[55], 0)
        fun setInt55(v: Int) { store.putInt (keys[55], v) }
        fun getInt56()  = store.getInt (keys[56], 0)
        fun setInt56(v: Int) { store.putInt (keys[56], v) }
        fun getInt57()  = store.getInt (keys[57], 0)
        fun setInt57(v: Int) { store.putInt (keys[57], v) }

        /**
         * Indices 16 to 19 are the day stamps for the daily transfer values at 12 to 15, 33 to 36
         * and 37 to 40. Indices 25 to 28 are the day stamps for the daily success values at 21 to
         * 24 and 29 to 32.
         */
        fun getLong16()  = store.getLong(keys[16], 0)
        fun setLong16(v: Long) { store.putLong(keys[16], v) }
        fun getLong17()  = store.getLong(keys[17], 0)
        fun setLong17(v: Long) { store.putLong(keys[17], v) }
        fun getLong18()  = store.getLong(keys[18], 0)
        fun setLong18(v: Long) { store.putLong(keys[18], v) }
        fun getLong19()  = store.getLong(keys[19], 0)
        fun setLong19(v: Long) { store.putLong(keys[19], v) }

        fun getInt20()  = store.getInt (keys[20], 0)
        fun setInt20(v: Int) { store.putInt (keys[20], v) }

        fun getLong25()  = store.getLong(keys[25], 0)
        fun setLong25(v: Long) { store.putLong(keys[25], v) }
        fun getLong26()  = store.getLong(keys[26], 0)
        fun setLong26(v: Long) { store.putLong(keys[26], v) }
        fun getLong27()  = store.getLong(keys[27], 0)
        fun setLong27(v: Long) { store.putLong(keys[27], v) }
        fun getLong28()  = store.getLong(keys[28], 0)
        fun setLong28(v: Long) { store.putLong(keys[28], v) }

        fun getInt21()  = store.getInt (keys[21], 0)
        fun setInt21(v: Int) { store.putInt (keys[21], v) }
        fun getInt22()  = store.getInt (keys[22], 0)
        fun setInt22(v: Int) { store.putInt (keys[22], v) }
        fun getInt23()  = store.getInt (keys[23], 0)
        fun setInt23(v: Int) { store.putInt (keys[23], v) }
        fun getInt24()  = store.getInt (keys[24], 0)
        fun setInt24(v: Int) { store.putInt (keys[24], v) }

        fun getLong33()  = store.getLong(keys[33], 0)
        fun setLong33(v: Long) { store.putLong(keys[33], v) }
        fun getLong34()  = store.getLong(keys[34], 0)
        fun setLong34(v: Long) { store.putLong(keys[34], v) }
        fun getLong35()  = store.getLong(keys[35], 0)
        fun setLong35(v: Long) { store.putLong(keys[35], v) }
        fun getLong36()  = store.getLong(keys[36], 0)
        fun setLong36(v: Long) { store.putLong(keys[36], v) }

        fun getInt29()  = store.getInt (keys[29], 0)
        fun setInt29(v: Int) { store.putInt (keys[29], v) }
        fun getInt30()  = store.getInt (keys[30], 0)
        fun setInt30(v: Int) { store.putInt (keys[30], v) }
        fun getInt31()  = store.getInt (keys[31], 0)
        fun setInt31(v: Int) { store.putInt (keys[31], v) }
        fun getInt32()  = store.getInt (keys[32], 0)
        fun setInt32(v: Int) { store.putInt (keys[32], v) }

        fun getLong37()  = store.getLong(keys[37], 0)
        fun setLong37(v: Long) { store.putLong(keys[37], v) }
        fun getLong38()  = store.getLong(keys[38], 0)
        fun setLong38(v: Long) { store.putLong(keys[38], v) }
        fun getLong39()  = store.getLong(keys[39], 0)
        fun setLong39(v: Long) { store.putLong(keys[39], v) }
        fun getLong40()  = store.getLong(keys[40], 0)
        fun setLong40(v: Long) { store.putLong(keys[40], v) }

        fun setLong44(v: Long) { store.putLong(keys[44], v) }
        fun getInt53()  = store.getInt (keys[53], 0)
        fun setInt53(v: Int) { store.putInt (keys[53], v) }
    }

    /**
     * The sub-store is opened on first use of store, so building the singleton touches no storage
     * until a counter is read or written.
     */
    private val storeLazy = lazy { CachedKeyValue.getInstance().getSubStore(StringDecoder.decode(byteArrayOf(), 23)) }
    private val store by storeLazy

    /**
     * Also lazy, so creating StatsHolder waits for the first event or snapshot.
     */
    private val statsLazy = lazy { StatsHolder(store) }
    private val stats by statsLazy

    private val ruleParser = RuleParser()
    /**
     * Holds the most recent text produced by loadPage, and starts from a decoded default.
     */
    private var lastKey = AtomicReference(decryptString(byteArrayOf(), 68))

    /**
     * In-memory map from tag value to the number of success events seen, capped at 32 entries. An
     * evicted tag counts from 1 again, and the map starts empty in each new process.
     */
    private val counts = LruCache<String,Int>(32)

    // 时间戳与当天一致时取 supplier 的值，否则为 0
    private inline fun valueIfActive(timestamp: Long, supplier: () -> Int): Int {
        // Lets snapshot report a stale daily value as 0 without clearing the stored value. The
        // stored value is only reset by the next matching event.
        return if (!CalendarUtil.checkSameDay(timestamp).first) 0 else supplier.invoke()
    }

    /**
     * Looks up the logger again on every call instead of caching it.
     */
    fun logger(): Logger { return ConfigHolder.LogTag.getLogger(StringDecoder.decode(byteArrayOf(), 28)) }

    // first/second/third/fourth 依次对应 onEvent 中四种 host 分支
    fun snapshot(withDaily: Boolean = false): JsonCodec {
        // Takes no lock, so each getter reads whatever is stored at that moment, even while a
        // synchronized record method is running.
        val info = JsonCodec()
        info.setElapsedMillis(TimePrefs.elapsedMillis)
        info.setTotalSize(stats.getLong0())
        info.setAverageSize(stats.getLong1())
        info.setMaxSize(stats.getLong2())
        info.setFourthSize(stats.getLong3())
        info.setThirdSize(stats.getLong4())
        info.setFirstSize(stats.getLong5())
        info.setSecondSize(stats.getLong6())
        info.setTotalCount(stats.getInt7())
        info.setFourthCount(stats.getInt8())
        info.setThirdCount(stats.getInt9())
        info.setFirstCount(stats.getInt10())
        info.setSecondCount(stats.getInt11())
        info.setFourthSuccessSize(stats.getLong41())
        info.setThirdSuccessSize(stats.getLong42())
        info.setFirstSuccessSize(stats.getLong43())
        info.setSecondSuccessSize(stats.getLong44())
        info.setFourthSuccessMaxSize(stats.getLong45())
        info.setThirdSuccessMaxSize(stats.getLong46())
        info.setFirstSuccessMaxSize(stats.getLong47())
        info.setSecondSuccessMaxSize(stats.getLong48())
        info.setFourthMaxSize(stats.getLong49())
        info.setThirdMaxSize(stats.getLong50())
        info.setFirstMaxSize(stats.getLong51())
        info.setSecondMaxSize(stats.getLong52())
        info.setFourthSuccessCount(stats.getInt54())
        info.setThirdSuccessCount(stats.getInt55())
        info.setFirstSuccessCount(stats.getInt56())
        info.setSecondSuccessCount(stats.getInt57())
        // Only with withDaily set are the day-scoped fields filled in; loadPage's fallback
        // snapshot passes false.
        if(withDaily){
            // Daily transfer counts are gated by the transfer day stamps 16 to 19. Example: if
            // index 18 holds yesterday and index 14 holds 7, the first daily count is 0.
            info.setFourthDailyCount(valueIfActive(stats.getLong16()){stats.getInt12()})
            info.setThirdDailyCount(valueIfActive(stats.getLong17()){stats.getInt13()})
            info.setFirstDailyCount(valueIfActive(stats.getLong18()){stats.getInt14()})
            info.setSecondDailyCount(valueIfActive(stats.getLong19()){stats.getInt15()})

            info.setFourthDailySuccessCount(valueIfActive(stats.getLong25()){stats.getInt21()})
            info.setThirdDailySuccessCount(valueIfActive(stats.getLong26()){stats.getInt22()})
            info.setFirstDailySuccessCount(valueIfActive(stats.getLong27()){stats.getInt23()})
            info.setSecondDailySuccessCount(valueIfActive(stats.getLong28()){stats.getInt24()})

            // Daily max repeat is gated by the same success day stamps, 25 to 28, as the daily
            // success counts above it.
            info.setFourthDailyMaxRepeat(valueIfActive(stats.getLong25()){stats.getInt29()})
            info.setThirdDailyMaxRepeat(valueIfActive(stats.getLong26()){stats.getInt30()})
            info.setFirstDailyMaxRepeat(valueIfActive(stats.getLong27()){stats.getInt31()})
            info.setSecondDailyMaxRepeat(valueIfActive(stats.getLong28()){stats.getInt32()})

            // Stored Long sums are narrowed with toInt, so a sum beyond the Int range wraps before
            // it is added up.
            val fourthDailySize = valueIfActive(stats.getLong16()){stats.getLong33().toInt()}
            val thirdDailySize = valueIfActive(stats.getLong17()){stats.getLong34().toInt()}
            val firstDailySize  = valueIfActive(stats.getLong18()){stats.getLong35().toInt()}
            val secondDailySize = valueIfActive(stats.getLong19()){stats.getLong36().toInt()}

            // Adds the four category daily sums to whatever daily size the fresh JsonCodec already
            // holds. Example: 100, 0, 250 and 50 add 400.
            info.setDailySize(
                info.getDailySize() +
                fourthDailySize + thirdDailySize + firstDailySize + secondDailySize)

            val fourthDailyMax = valueIfActive(stats.getLong16()){stats.getLong37().toInt()}
            val thirdDailyMax = valueIfActive(stats.getLong17()){stats.getLong38().toInt()}
            val firstDailyMax = valueIfActive(stats.getLong18()){stats.getLong39().toInt()}
            val secondDailyMax = valueIfActive(stats.getLong19()){stats.getLong40().toInt()}
            // Keeps the largest of the four daily maxima. Example: 10, 40, 0 and 25 give 40.
            info.setDailyMaxSize(max(max(max(fourthDailyMax,thirdDailyMax),firstDailyMax),secondDailyMax))
        }
        return info
    }

    /**
     * Parses the rule JSON before rendering, so provideText always works on the rules from this
     * call.
     */
    fun loadPage(jsonStr: String,info: JsonCodec? = null): String{
        ruleParser.parseRules(jsonStr)
        // Uses the caller's snapshot when one is given; otherwise it builds one without daily
        // fields.
        val snapInfo = info ?: snapshot(false)
        if (SessionController.getInstance().isEnabled()) {
            logger().log(decryptString(byteArrayOf(), 210), decryptString(byteArrayOf(), 240) + snapInfo + "]")
        }
        // The rendered text is logged only when the session controller is enabled; rendering
        // itself does not depend on that.
        val text = ruleParser.provideText(snapInfo)
        if (SessionController.getInstance().isEnabled()) {
            logger().log(StringDecoder.decode(byteArrayOf(), 222), decryptString(byteArrayOf(), 245) + text + "]")
        }
        // Compares against the value it just read, so it replaces lastKey unless another thread
        // changed it in between. In that case the other value stays, but this text is still
        // returned.
        lastKey.compareAndSet(lastKey.get(), text)
        return text
    }

    /**
     * Synchronized with recordSuccess, so no two updates interleave their read-modify-write on the
     * stored counters. After the per-category branch, the overall average is recomputed as total
     * divided by count with integer division: 1000 over 3 gives 333, and a division error stores
     * 0.
     */
    @Synchronized  private fun recordTransfer(key: RequestKey) {
        logger().log(decryptString(byteArrayOf(), 233),
            decryptString(byteArrayOf(), 66) + key.label + StringDecoder.decode(byteArrayOf(), 215)
                    + key.pathValue + StringDecoder.decode(byteArrayOf(), 86) + key.portNumber + "]")
        // A zero or negative port number counts as size 0. Example: -5 gives 0 and 1200 gives
        // 1200.
        val port = key.portNumber.takeIf { it > 0 }?.toLong() ?: 0L

        // The overall total, maximum and count are updated before the label check. Events with an
        // unknown label therefore still count toward them.
        stats.setLong0(stats.getLong0() + port)
        if(stats.getLong2() < port){
            stats.setLong2(port)
        }
        stats.setInt7(stats.getInt7() + 1)

        // Each branch updates one category's total and count, its daily count, daily sum and daily
        // max, and its all-time max. The index sets match the first, second, third and fourth
        // fields in snapshot.
        when(key.label) {
            // Category read by snapshot as the first fields: indices 5, 10, 18, 14, 35, 39 and 51.
            StringDecoder.decode(byteArrayOf(), 98) -> {
                stats.setLong5(stats.getLong5() + port)
                stats.setInt10(stats.getInt10() + 1)

                // The stamp is rewritten from the returned calendar on every event. The daily
                // values are cleared only when the stored stamp is not today's.
                val pair18 = CalendarUtil.checkSameDay(stats.getLong18())
                val isSameDay18 = pair18.first
                val ts18 = pair18.second
                stats.setLong18(ts18.timeInMillis)
                // The reset runs before the increment, so the first event of a new day leaves
                // count 1, sum port and max port.
                if (!isSameDay18) {
                    stats.setInt14(0)
                    stats.setLong35(0)
                    stats.setLong39(0)
                }
                stats.setInt14(stats.getInt14() + 1)
                stats.setLong35(stats.getLong35() + port)
                // The daily max and the all-time max are checked separately, so a new daily peak
                // below the all-time max leaves index 51 unchanged.
                if (port > stats.getLong39())  stats.setLong39(port)
                if (port > stats.getLong51()) stats.setLong51(port)
            }

            // Category read as the second fields: indices 6, 11, 19, 15, 36, 40 and 52, updated
            // the same way.
            decryptString(byteArrayOf(), 238) -> {
                stats.setLong6(stats.getLong6() + port)
                stats.setInt11(stats.getInt11() + 1)

                val pair19 = CalendarUtil.checkSameDay(stats.getLong19())
                val isSameDay19 = pair19.first
                val ts19 = pair19.second
                stats.setLong19(ts19.timeInMillis)
                if (!isSameDay19) {
                    stats.setInt15(0)
                    stats.setLong36(0)
                    stats.setLong40(0)
                }
                stats.setInt15(stats.getInt15() + 1)
                stats.setLong36(stats.getLong36() + port)
                if (port > stats.getLong40())  stats.setLong40(port)
                if (port > stats.getLong52()) stats.setLong52(port)
            }
            // Category read as the third fields: indices 4, 9, 17, 13, 34, 38 and 50.
            StringDecoder.decode(byteArrayOf(), 27) -> {
                stats.setLong4(stats.getLong4() + port)
                stats.setInt9(stats.getInt9() + 1)

                val pair17 = CalendarUtil.checkSameDay(stats.getLong17())
                val isSameDay17 = pair17.first
                val ts17 = pair17.second
                stats.setLong17(ts17.timeInMillis)
                if (!isSameDay17) {
                    stats.setInt13(0)
                    stats.setLong34(0)
                    stats.setLong38(0)
                }
                stats.setInt13(stats.getInt13() + 1)
                stats.setLong34(stats.getLong34() + port)
                if (port > stats.getLong38())  stats.setLong38(port)
                if (port > stats.getLong50())  stats.setLong50(port)
            }
            // Category read as the fourth fields: indices 3, 8, 16, 12, 33, 37 and 49.
            decryptString(byteArrayOf(), 255) -> {
                stats.setLong3(stats.getLong3() + port)
                stats.setInt8(stats.getInt8() + 1)

                val pair16 = CalendarUtil.checkSameDay(stats.getLong16())
                val isSameDay16 = pair16.first
                val ts16 = pair16.second
                stats.setLong16(ts16.timeInMillis)
                if (!isSameDay16) {
                    stats.setInt12(0)
                    stats.setLong33(0)
                    stats.setLong37(0)
                }
                stats.setInt12(stats.getInt12() + 1)
                stats.setLong33(stats.getLong33() + port)
                if (port > stats.getLong37())  stats.setLong37(port)
                if (port > stats.getLong49())  stats.setLong49(port)
            }
            else -> {
                // Logs an unmatched label; no per-category or daily value changes.
                logger().log(decryptString(byteArrayOf(), 177),
                    decryptString(byteArrayOf(), 83) + key.label + StringDecoder.decode(byteArrayOf(), 88)
                            + key.pathValue + StringDecoder.decode(byteArrayOf(), 2) + key.portNumber + "]")
            }
        }

        // 平均值
        stats.setLong1(
            try { stats.getLong0() / stats.getInt7() } catch (e: Exception) { 0L }
          )
    }

    @Deprecated("unused")
    private fun unusedEvent(key: RequestKey) { }

    /**
     * Synchronized with recordTransfer. Repeat success events with the same tag raise the total
     * and the repeat maximum, but do not raise the deduplicated counts or the success sizes.
     */
    @Synchronized private fun recordSuccess(key: RequestKey) {
        logger().log(StringDecoder.decode(byteArrayOf(), 131),
            decryptString(byteArrayOf(), 179) + key.label + decryptString(byteArrayOf(), 122)
                    + key.pathValue + decryptString(byteArrayOf(), 72) + key.portNumber + "]")
        val port = key.portNumber.takeIf { it > 0 }?.toLong() ?: 0L
        // Deduplication is by tag value only, across all labels, so the same tag under two labels
        // counts as a repeat.
        val dedupKey = key.tagValue
        val count = (counts[dedupKey] ?: 0) + 1
        counts.put(dedupKey, count)
        // Example: the first event for a tag gives count 1 and is not a repeat; the third gives
        // count 3 and is a repeat.
        val isDup = count > 1

        // Index 20 counts every success event and index 53 counts first-seen tags; neither depends
        // on the label.
        stats.setInt20(stats.getInt20() + 1)          // 总次数
        if (!isDup) stats.setInt53(stats.getInt53() + 1) // 去重次数

        // Each branch resets its daily success count and repeat maximum on a new day, records the
        // highest tag count seen, and counts first-seen tags. The tag counts in the cache carry
        // over from earlier days, so the repeat maximum can start above 1 after a reset.
        when(key.label) {
            // Feeds the first fields through indices 27, 23, 31 and 56. The other branches use 28,
            // 24, 32 and 57 for second, 26, 22, 30 and 55 for third, and 25, 21, 29 and 54 for
            // fourth.
            StringDecoder.decode(byteArrayOf(), 91) -> {
                val pair27 = CalendarUtil.checkSameDay(stats.getLong27())
                val isSameDay27 = pair27.first
                val ts27 = pair27.second
                stats.setLong27(ts27.timeInMillis)
                if (!isSameDay27) {
                    stats.setInt23(0)
                    stats.setInt31(0)
                }
                // Example: if the daily max is 2 and this tag reaches count 3, it becomes 3; a
                // later count of 1 leaves it at 3.
                if (stats.getInt31() < count) {
                    stats.setInt31(count)
                }

                if (!isDup) {
                    stats.setInt23(stats.getInt23() + 1)
                    stats.setInt56(stats.getInt56() + 1)
                }
            }
            decryptString(byteArrayOf(), 246) -> {
                val pair28 = CalendarUtil.checkSameDay(stats.getLong28())
                val isSameDay28 = pair28.first
                val ts28 = pair28.second
                stats.setLong28(ts28.timeInMillis)
                if (!isSameDay28) {
                    stats.setInt24(0)
                    stats.setInt32(0)
                }
                if (stats.getInt32() < count) {
                    stats.setInt32(count)
                }

                if (!isDup) {
                    stats.setInt24(stats.getInt24() + 1)
                    stats.setInt57(stats.getInt57() + 1)
                }
            }
            decryptString(byteArrayOf(), 80) -> {
                val pair26 = CalendarUtil.checkSameDay(stats.getLong26())
                val isSameDay26 = pair26.first
                val ts26 = pair26.second
                stats.setLong26(ts26.timeInMillis)
                if (!isSameDay26) {
                    stats.setInt22(0)
                    stats.setInt30(0)
                }
                if (stats.getInt30() < count) {
                    stats.setInt30(count)
                }

                if (!isDup) {
                    stats.setInt22(stats.getInt22() + 1)
                    stats.setInt55(stats.getInt55() + 1)
                }
            }
            StringDecoder.decode(byteArrayOf(), 220) -> {
                val pair25 = CalendarUtil.checkSameDay(stats.getLong25())
                val isSameDay25 = pair25.first
                val ts25 = pair25.second
                stats.setLong25(ts25.timeInMillis)
                if (!isSameDay25) {
                    stats.setInt21(0)
                    stats.setInt29(0)
                }
                if (stats.getInt29() < count) {
                    stats.setInt29(count)
                }

                if (!isDup) {
                    stats.setInt21(stats.getInt21() + 1)
                    stats.setInt54(stats.getInt54() + 1)
                }
            }
            else -> {
                logger().log(StringDecoder.decode(byteArrayOf(), 112),
                    decryptString(byteArrayOf(), 252) + key.label + decryptString(byteArrayOf(), 99)
                            + key.pathValue + StringDecoder.decode(byteArrayOf(), 33) + key.portNumber + "]")
            }
        }
        // 记录总流量
        if (!isDup) {
            // Only a first-seen tag adds its size. The labels are matched again here, and an
            // unmatched label changes no size value.
            when (key.label) {
                // Adds to the first success size total (index 43) and raises the first success max
                // (index 47). The following branches do the same for the second (44, 48), third
                // (42, 46) and fourth (41, 45) fields.
                StringDecoder.decode(byteArrayOf(), 251) -> {
                    stats.setLong43(stats.getLong43() + port)
                    if(port > stats.getLong47()){
                        stats.setLong47(port)
                    }
                }
                StringDecoder.decode(byteArrayOf(), 168) -> {
                    stats.setLong44(stats.getLong44() + port)
                    if(port > stats.getLong48()){
                        stats.setLong48(port)
                    }
                }
                StringDecoder.decode(byteArrayOf(), 184) -> {
                    stats.setLong42(stats.getLong42() + port)
                    if(port > stats.getLong46()){
                        stats.setLong46(port)
                    }
                }
                decryptString(byteArrayOf(), 248) -> {
                    stats.setLong41(stats.getLong41() + port)
                    if(port > stats.getLong45()){
                        stats.setLong45(port)
                    }
                }
                else -> {

                }

            }
        }
    }

    /**
     * Returns an empty string when no value is held.
     */
    fun getLastKey(): String{
        return lastKey.get()?: ""
    }

    /**
     * Events whose owner is neither transfer nor success are ignored.
     */
    fun onEvent(key: RequestKey){
        if(key.owner == EventType.TRANSFER){
            recordTransfer(key)
        }else if(key.owner == EventType.SUCCESS){
            recordSuccess(key)
        }
    }

    companion object{
        /**
         * The default lazy initializer is synchronized, so concurrent first access still builds a
         * single instance.
         */
        @JvmStatic
        val instance: DensityUtils by lazy { DensityUtils() }
    }
}
