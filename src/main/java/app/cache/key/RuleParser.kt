package app.cache.key

import com.tk.pws.StringDecoder as DecryptKt
import app.log3.Logger
import app.util.function.ValueMapper
import com.tk.pws.StringDecoder

class RuleParser : TextProvider {
    private fun logger(): Logger {
        return AppRuntime.instance.provider().logger()
    }

    private val rules = mutableListOf<Rule>()
    private val operators: MutableMap<Char, Comparison<Number>> =
        hashMapOf('=' to EqualTo(), '>' to GreaterThan(), '<' to LessThan())
    private var lastInputHash: Int = 0
    private var statusRecord: StatusRecord? = null

    @Synchronized
    override fun provideText(statusRecord: StatusRecord): String {
        this.statusRecord = statusRecord
        if (rules.isNotEmpty()) {
            for (rule in rules) {
                if (!rule.isSatisfied()) {
                    logger().info(
                        DecryptKt.decrypt(byteArrayOf(), 185),
                        StringDecoder.decode(byteArrayOf(), 108) + rule.key +
                            DecryptKt.decrypt(byteArrayOf(), 153) + rule.reader.apply(rule.threshold) + ")"
                    )
                    return StringDecoder.decode(byteArrayOf(), 232)
                }
            }
            return DecryptKt.decrypt(byteArrayOf(), 167)
        }
        // No rules were parsed
        return DecryptKt.decrypt(byteArrayOf(), 108)
    }

    @Synchronized
    fun parseRules(input: String) {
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
            DecryptKt.decrypt(byteArrayOf(), 42) + input + "]"
        )
        rules.clear()
        val tokens = input.trim().split(*charArrayOf()).map { singleKind ->
            singleKind.trim()
        }
        if (tokens.isEmpty()) {
            logger().warn(DecryptKt.decrypt(byteArrayOf(), 144), StringDecoder.decode(byteArrayOf(), 114))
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
                if (it > ' ') {
                    val optOp = operators[it]
                    if (optOp != null) {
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
            if (state == 2) {
                value = op.toString()
            }
            if (state != 2 || key.isEmpty() || comparisonOperator == null || value.isEmpty()) {
                logger().info(
                    StringDecoder.decode(byteArrayOf(), 61),
                    DecryptKt.decrypt(byteArrayOf(), 175) + index + DecryptKt.decrypt(byteArrayOf(), 86) + it + ")"
                )
            } else {
                try {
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
            val l = reader.apply(threshold)
            return comparison.test(l, threshold)
        }
    }

    private fun readCounterA(status: Number): Number = statusRecord?.countA() ?: 0L
    private fun readLongB(status: Number): Number = statusRecord?.longB() ?: 0L
    private fun readLongC(status: Number): Number = statusRecord?.longC() ?: 0L
    private fun readIntD(status: Number): Number = statusRecord?.intD() ?: 0L
    private fun readIntE(status: Number): Number = statusRecord?.intE() ?: 0L
    private fun readLongF(status: Number): Number = statusRecord?.longF() ?: 0L
    private fun readIntG(status: Number): Number = statusRecord?.intG() ?: 0L
    private fun readLongH(status: Number): Number = statusRecord?.longH() ?: 0L
    private fun readLongI(status: Number): Number = statusRecord?.longI() ?: 0L
    private fun readIntJ(status: Number): Number = statusRecord?.intJ() ?: 0L
    private fun readLongK(status: Number): Number = statusRecord?.longK() ?: 0L
    private fun readIntL(status: Number): Number = statusRecord?.intL() ?: 0L


    /**
     * Reports the record's millisecond value in whole seconds.
     */
    private fun readSecondsFromMillis(status: Number): Number = (statusRecord?.timeMillis() ?: 0L) / 1000L

    private fun zeroValue(status: Number): Number = 0L

    private fun createReader(key: String): ValueMapper<Number, Number> {
        return when (key) {
            StringDecoder.decode(byteArrayOf(), 63) -> ValueMapper { status -> readCounterA(status) }
            DecryptKt.decrypt(byteArrayOf(), 43) -> ValueMapper { status -> readSecondsFromMillis(status) }
            StringDecoder.decode(byteArrayOf(), 152) -> ValueMapper { status -> readIntD(status) }
            StringDecoder.decode(byteArrayOf(), 204) -> ValueMapper { status -> readLongB(status) }
            DecryptKt.decrypt(byteArrayOf(), 27) -> ValueMapper { status -> readLongC(status) }
            DecryptKt.decrypt(byteArrayOf(), 169) -> ValueMapper { status -> readIntE(status) }
            DecryptKt.decrypt(byteArrayOf(), 16) -> ValueMapper { status -> readLongF(status) }
            StringDecoder.decode(byteArrayOf(), 46) -> ValueMapper { status -> readIntG(status) }
            StringDecoder.decode(byteArrayOf(), 175) -> ValueMapper { status -> readLongH(status) }
            DecryptKt.decrypt(byteArrayOf(), 227) -> ValueMapper { status -> readIntJ(status) }
            StringDecoder.decode(byteArrayOf(), 101) -> ValueMapper { status -> readIntL(status) }
            DecryptKt.decrypt(byteArrayOf(), 46) -> ValueMapper { status -> readLongI(status) }
            DecryptKt.decrypt(byteArrayOf(), 153) -> ValueMapper { status -> readLongK(status) }
            else -> ValueMapper { status -> zeroValue(status) }
        }
    }
}
