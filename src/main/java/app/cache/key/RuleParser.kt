/*
 * Turns a text of threshold rules into Rule objects and checks them against a status record.
 * parseRules splits the input into tokens and reads each into a key, a comparison operator and a
 * whole-number threshold, keeping only tokens that parse. provideText then stores the given record
 * and tests the rules in order. It returns one text on the first rule that fails, another when all
 * hold, and a third when no rules were parsed. Each rule reads its value through a reader chosen
 * from its key, and those readers pull from the record last passed to provideText, so the two
 * synchronized methods share that field under one lock.
 */
package app.cache.key

import app.log3.Logger
import app.util.function.ValueMapper
import com.tk.pws.StringDecoder

class RuleParser : TextProvider {
    private fun logger(): Logger {
        return AppRuntime.instance.provider().logger()
    }

    private val rules = mutableListOf<Rule>()
    /**
     * Only these three characters act as operators while a token is scanned; any other visible
     * character goes into the key or value text.
     */
    private val operators: MutableMap<Char, Comparison<Number>> =
        hashMapOf('=' to EqualTo(), '>' to GreaterThan(), '<' to LessThan())
    /**
     * Starts at 0, and a hash of 0 never counts as a repeat, so input hashing to 0 is parsed again
     * on every call.
     */
    private var lastInputHash: Int = 0
    /**
     * Null until provideText first runs; until then every reader reports 0.
     */
    private var statusRecord: StatusRecord? = null

    @Synchronized
    override fun provideText(statusRecord: StatusRecord): String {
        // Must be set before the loop, since isSatisfied calls readers that look up this field.
        this.statusRecord = statusRecord
        if (rules.isNotEmpty()) {
            for (rule in rules) {
                // Stops at the first failing rule, so later rules are not checked and only this
                // one is logged with its current reading.
                if (!rule.isSatisfied()) {
                    logger().info(
                        StringDecoder.decrypt(byteArrayOf(), 185),
                        StringDecoder.decode(byteArrayOf(), 108) + rule.key +
                            StringDecoder.decrypt(byteArrayOf(), 153) + rule.reader.apply(rule.threshold) + ")"
                    )
                    return StringDecoder.decode(byteArrayOf(), 232)
                }
            }
            return StringDecoder.decrypt(byteArrayOf(), 167)
        }
        // No rules were parsed
        return StringDecoder.decrypt(byteArrayOf(), 108)
    }

    /**
     * Rebuilds the rule list from input; until it has produced rules, provideText returns its
     * no-rules text.
     */
    @Synchronized
    fun parseRules(input: String) {
        // Only hashes are compared, so any input with the same nonzero hash as the last call
        // counts as unchanged and keeps the current rules.
        if (this.lastInputHash == input.hashCode() && input.hashCode() != 0) {
            logger().debug(
                StringDecoder.decode(byteArrayOf(), 109),
                StringDecoder.decode(byteArrayOf(), 111) + input + "]"
            )
            return
        }
        lastInputHash = input.hashCode()
        logger().debug(
            StringDecoder.decode(byteArrayOf(), 67),
            StringDecoder.decrypt(byteArrayOf(), 42) + input + "]"
        )
        // Old rules are dropped before parsing, so a token that fails is simply missing from the
        // new set rather than kept from an earlier input.
        rules.clear()
        val tokens = input.trim().split(*charArrayOf()).map { singleKind ->
            singleKind.trim()
        }
        if (tokens.isEmpty()) {
            logger().warn(StringDecoder.decrypt(byteArrayOf(), 144), StringDecoder.decode(byteArrayOf(), 114))
            return
        }
        tokens.forEachIndexed { index, it ->
            val op = StringBuilder()
            var key = ""
            var value = ""
            // 0: reading the key, 2: an operator was found and the value is being read
            var state = 0
            var comparisonOperator: Comparison<Number>? = null

            it.forEach {
                // Characters at or below a space, such as spaces and control characters, are
                // skipped, so "a > 5" reads the same as "a>5".
                if (it > ' ') {
                    val optOp = operators[it]
                    if (optOp != null) {
                        // The first operator closes the key: the buffer so far becomes the key and
                        // is emptied to collect the value. Later operator characters find state 2,
                        // match neither branch and are dropped, so "a>=5" yields key "a", operator
                        // greater-than and value "5".
                        if (state == 0) {
                            key = op.toString()
                            state = 1
                        }
                        if (state == 1) {
                            op.clear()
                            comparisonOperator = optOp
                            state = 2
                        }
                    } else {
                        op.append(it)
                    }
                }
            }
            // If no operator was seen, state stays 0, the buffer is never used as a value, and the
            // token is rejected below.
            if (state == 2) {
                value = op.toString()
            }
            // A rejected token is logged with its index and text and skipped; the remaining tokens
            // still parse.
            if (state != 2 || key.isEmpty() || comparisonOperator == null || value.isEmpty()) {
                logger().info(
                    StringDecoder.decode(byteArrayOf(), 61),
                    StringDecoder.decrypt(byteArrayOf(), 175) + index + StringDecoder.decrypt(byteArrayOf(), 86) + it + ")"
                )
            } else {
                try {
                    // The rule keeps the whole token text as its key, not just the part before the
                    // operator. value.toLong() throws for text such as "a>x"; the catch below logs
                    // it and skips that token.
                    val rule = Rule(it, comparisonOperator!!, createReader(key), value.toLong());
                    rules.add(rule)
                } catch (e: Exception) {
                    logger().error(
                        StringDecoder.decode(byteArrayOf(), 9),
                        StringDecoder.decode(byteArrayOf(), 168) + index +
                            StringDecoder.decode(byteArrayOf(), 53) + it + ")",
                        e
                    )
                }
            }
        }
    }

    interface Comparison<T> {
        fun test(a: T, b: T): Boolean
    }

    class GreaterThan : Comparison<Number> {
        override fun test(a: Number, b: Number): Boolean {
            return when {
                // Two Ints compare as int; any other mix goes through toLong, so a fractional
                // value is cut to its whole part first. Thresholds from parseRules are Long, so
                // those rules take the toLong path.
                a is Int && b is Int -> a.toInt() > b.toInt()
                else -> a.toLong() > b.toLong()
            }
        }
    }

    class LessThan : Comparison<Number> {
        override fun test(a: Number, b: Number): Boolean {
            return when {
                a is Int && b is Int -> a.toInt() < b.toInt()
                else -> a.toLong() < b.toLong()
            }
        }
    }


    class EqualTo : Comparison<Number> {
        override fun test(a: Number, b: Number): Boolean {
            return when {
                a is Int && b is Int -> a.toInt() == b.toInt()
                else -> a.toLong() == b.toLong()
            }
        }
    }

    class Rule(
        val key: String,
        val comparison: Comparison<Number>,
        val reader: ValueMapper<Number, Number>,
        val threshold: Number,
    ) {
        fun isSatisfied(): Boolean {
            // The reading goes on the left: for the token "a>5" with a reading of 7, the test is 7
            // > 5, which holds.
            val l = reader.apply(threshold)
            return comparison.test(l, threshold)
        }
    }

    /**
     * Each reader ignores its argument and reads the stored record, falling back to 0L when no
     * record has been set.
     */
    private fun readTotalSize(status: Number): Number = statusRecord?.totalSize() ?: 0L
    private fun readAverageSize(status: Number): Number = statusRecord?.averageSize() ?: 0L
    private fun readMaxSize(status: Number): Number = statusRecord?.maxSize() ?: 0L
    private fun readTotalCount(status: Number): Number = statusRecord?.totalCount() ?: 0L
    private fun readFourthCount(status: Number): Number = statusRecord?.fourthCount() ?: 0L
    private fun readFourthSize(status: Number): Number = statusRecord?.fourthSize() ?: 0L
    private fun readThirdCount(status: Number): Number = statusRecord?.thirdCount() ?: 0L
    private fun readThirdSize(status: Number): Number = statusRecord?.thirdSize() ?: 0L
    private fun readFirstSize(status: Number): Number = statusRecord?.firstSize() ?: 0L
    private fun readFirstCount(status: Number): Number = statusRecord?.firstCount() ?: 0L
    private fun readSecondSize(status: Number): Number = statusRecord?.secondSize() ?: 0L
    private fun readSecondCount(status: Number): Number = statusRecord?.secondCount() ?: 0L


    /**
     * Reports the record's millisecond value in whole seconds.
     */
    private fun readSecondsFromMillis(status: Number): Number = (statusRecord?.timeMillis() ?: 0L) / 1000L

    /**
     * Used for keys createReader does not recognise, so such a rule always compares 0 with its
     * threshold.
     */
    private fun zeroValue(status: Number): Number = 0L

    /**
     * Keys must match exactly; an unknown key still gets a reader rather than an error, so its
     * rule is accepted.
     */
    private fun createReader(key: String): ValueMapper<Number, Number> {
        return when (key) {
            StringDecoder.decode(byteArrayOf(), 63) -> ValueMapper { status -> readTotalSize(status) }
            StringDecoder.decrypt(byteArrayOf(), 43) -> ValueMapper { status -> readSecondsFromMillis(status) }
            StringDecoder.decode(byteArrayOf(), 152) -> ValueMapper { status -> readTotalCount(status) }
            StringDecoder.decode(byteArrayOf(), 204) -> ValueMapper { status -> readAverageSize(status) }
            StringDecoder.decrypt(byteArrayOf(), 27) -> ValueMapper { status -> readMaxSize(status) }
            StringDecoder.decrypt(byteArrayOf(), 169) -> ValueMapper { status -> readFourthCount(status) }
            StringDecoder.decrypt(byteArrayOf(), 16) -> ValueMapper { status -> readFourthSize(status) }
            StringDecoder.decode(byteArrayOf(), 46) -> ValueMapper { status -> readThirdCount(status) }
            StringDecoder.decode(byteArrayOf(), 175) -> ValueMapper { status -> readThirdSize(status) }
            StringDecoder.decrypt(byteArrayOf(), 227) -> ValueMapper { status -> readFirstCount(status) }
            StringDecoder.decode(byteArrayOf(), 101) -> ValueMapper { status -> readSecondCount(status) }
            StringDecoder.decrypt(byteArrayOf(), 46) -> ValueMapper { status -> readFirstSize(status) }
            StringDecoder.decrypt(byteArrayOf(), 153) -> ValueMapper { status -> readSecondSize(status) }
            else -> ValueMapper { status -> zeroValue(status) }
        }
    }
}
