/*
 * Checks an ad cell condition against cached per-item numbers. It chooses a cache key from the
 * behavior type and fetches one cached entry per extra. It then totals or scans those entries
 * according to the cell type and compares the result with cellValue to return an allow or deny
 * verdict.
 */
package app.rules.check

import com.tk.pws.StringDecoder
import app.alnolix.repository.TimestampedMessage
import app.data.store.KeyedObjectCache
import app.rules.eval.model.AdCellConfig
import app.codec2.decryptString

class RuleChecker(val condition: AdCellConfig) : Resolver() {

    override val name: String
        get() = StringDecoder.decode(byteArrayOf(), 143)

    @Throws(RuleException::class)
    override fun resolve(message: TimestampedMessage): Verdict {
        val items = condition.extras
        // A null or empty extras list fails before any cache lookup, so later steps never see an
        // empty list.
        if (items.isNullOrEmpty()) {
            throw RuleException(decryptString(byteArrayOf(), 92), null)
        }

        val my = when {
            condition.cellBehaviorType == decryptString(byteArrayOf(), 57)     -> decryptString(byteArrayOf(), 39)
            condition.cellBehaviorType == StringDecoder.decode(byteArrayOf(), 247) -> decryptString(byteArrayOf(), 162)
            else                        -> ""
        }
        // An unrecognised behavior type falls through to an empty key and is rejected here, with
        // the type echoed in the message.
        if (my.isEmpty()) {
            throw RuleException(decryptString(byteArrayOf(), 254) + condition.cellBehaviorType + "]")
        }

        // The list keeps the order and count of extras.
        val lst = items.map { KeyedObjectCache.getSecondary(my, it) }

        // each cell type passes once its measure reaches cellValue
        return when (condition.cellType) {
            decryptString(byteArrayOf(), 102) -> {
                var sum = 0
                lst.forEach { sum += it.secondInt }
                // Integer division truncates: a sum of 250000 gives 2 and 199999 gives 1.
                val threshold = sum / 100000

                if (threshold >= condition.cellValue) {
                    Verdict.allowed
                } else {
                    Verdict.deny(
                       StringDecoder.decode(byteArrayOf(), 97) + sum + StringDecoder.decode(byteArrayOf(), 218) +
                                condition.cellValue
                    )
                }
            }

            decryptString(byteArrayOf(), 38) -> {
                var sum = 0
                // This sum is compared unscaled.
                lst.forEach { sum += it.firstInt }

                if (sum >= condition.cellValue) {
                    Verdict.allowed
                } else {
                    Verdict.deny(
                        decryptString(byteArrayOf(), 18) + sum + StringDecoder.decode(byteArrayOf(), 88) +
                                condition.cellValue
                    )
                }
            }

            StringDecoder.decode(byteArrayOf(), 13) -> {
                lst.forEach { cached ->
                    val perItem = cached.thirdInt / 100
                    // The first entry reaching the threshold returns from resolve at once;
                    // thirdInt 450 gives 4.
                    if (perItem >= condition.cellValue) return Verdict.allowed
                }
                Verdict.deny(decryptString(byteArrayOf(), 113) + condition.cellValue)
            }

            else -> Verdict.denied
        }
    }
}
