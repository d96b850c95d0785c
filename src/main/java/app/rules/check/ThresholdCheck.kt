/*
 * Evaluates a rule cell by querying the ad DAO for events after a window boundary taken from
 * WindowTimes. The behavior type maps to an event key. A two-bit flag records whether keyword and
 * extras filters are set, and that flag picks the DAO query variant. The cell type then selects
 * one of three aggregates: a count above a minimum ecpm, a plain count, or an ecpm sum. Each is
 * compared inclusively against a configured value, and unknown cell types deny.
 */
package app.rules.check

import app.alnolix.repository.SharedValueHolder
import app.alnolix.repository.TimestampedMessage
import app.codec2.decryptString
import app.data.store.DatabaseProvider
import app.rules.eval.model.AdCellConfig
import com.tk.pws.StringDecoder

class ThresholdCheck(val config: AdCellConfig) : BaseCheck() {

    override val name: String get() = decryptString(byteArrayOf(), 92)

    override fun resolve(message: TimestampedMessage): Verdict {
        val minCount = config.satisfy
        val windowStart = WindowTimes.windowEnd(config)
        val key = when (config.cellBehaviorType) {
            decryptString(byteArrayOf(), 68) -> StringDecoder.decode(byteArrayOf(), 218)
            StringDecoder.decode(byteArrayOf(), 144) -> decryptString(byteArrayOf(), 100)
            else -> ""
        }
        // Unlike JsonBodyCheck, an unknown behavior type here throws IllegalArgumentException
        // instead of returning a denial.
        require(key.isNotEmpty()) { decryptString(byteArrayOf(), 123) + config.cellBehaviorType + "]" }

        val kw = config.keywords; val ex = config.extras
        // bit 0: keywords present, bit 1: extras present
        val flags = (if (!kw.isNullOrEmpty()) 1 else 0) or (if (!ex.isNullOrEmpty()) 2 else 0)
        // Logging happens before any query, so the flags, time frame and boundary are recorded
        // even if a DAO call later throws.
        SharedValueHolder.instance.log(decryptString(byteArrayOf(), 132) + name, StringDecoder.decode(byteArrayOf(), 223) + flags + StringDecoder.decode(byteArrayOf(), 192) + config.timeFrame + StringDecoder.decode(byteArrayOf(), 163) + windowStart)

        return when (config.cellType) {
            decryptString(byteArrayOf(), 209) -> {
                val threshold = config.cellValue
                val dao = DatabaseProvider.adDao
                // For example, keywords set and extras empty gives flags 1, so only the
                // keyword-filtered query runs, while both empty gives 0 and the unfiltered query.
                val cnt = when (flags) {
                    1 -> dao.countByAdtAndMinEcpm(windowStart, key, kw, threshold)
                    2 -> dao.countBySpaceAndMinEcpm(windowStart, key, ex, threshold)
                    3 -> dao.countByAdtSpaceAndMinEcpm(windowStart, key, kw, ex, threshold)
                    else -> dao.countByMinEcpm(windowStart, key, threshold)
                }
                // Two settings apply here: cellValue is the minimum ecpm a row must meet, and
                // satisfy is how many such rows are needed, so satisfy 3 with 2 matching rows
                // denies.
                if (cnt >= minCount) Verdict.FACTORY.allowed
                else Verdict.FACTORY.deny(StringDecoder.decode(byteArrayOf(), 125) + threshold)
            }

            decryptString(byteArrayOf(), 178) -> {
                val dao = DatabaseProvider.adDao
                val cnt = when (flags) {
                    1 -> dao.countByAdt(windowStart, key, kw)
                    2 -> dao.countBySpace(windowStart, key, ex)
                    3 -> dao.countByAdtAndSpace(windowStart, key, kw, ex)
                    else -> dao.countByEvent(windowStart, key)
                }
                // In this branch cellValue itself is the required event count, and satisfy plays
                // no part.
                if (cnt >= config.cellValue) Verdict.FACTORY.allowed
                else Verdict.FACTORY.deny(StringDecoder.decode(byteArrayOf(), 197) + cnt + decryptString(byteArrayOf(), 218) + config.cellValue)
            }

            decryptString(byteArrayOf(), 56) -> {
                val dao = DatabaseProvider.adDao
                val cnt = when (flags) {
                    1 -> dao.sumEcpmByAdt(windowStart, key, kw)
                    2 -> dao.sumEcpmBySpace(windowStart, key, ex)
                    3 -> dao.sumEcpmByAdtAndSpace(windowStart, key, kw, ex)
                    else -> dao.sumEcpmByEvent(windowStart, key)
                }
                // The summed ecpm is compared inclusively, so a sum exactly equal to cellValue
                // allows.
                if (cnt >= config.cellValue) Verdict.FACTORY.allowed
                else Verdict.FACTORY.deny(StringDecoder.decode(byteArrayOf(), 20) + cnt + StringDecoder.decode(byteArrayOf(), 173) + config.cellValue)
            }

            else -> Verdict.FACTORY.denied
        }
    }
}
