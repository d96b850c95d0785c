/*
 * Decides whether an ad cell passes by checking each of its child behaviour codes against stored
 * record counts. resolve takes the cell's rule definition and maps each child to a type index. It
 * gets a time range for that index from WindowTimes and counts records in that range through the
 * common DAO, filtered by the rule's effectiveValue when it is non-empty. A child passes when its
 * count reaches the config's cellValue. Every child is checked, rather than stopping at the first
 * pass, and all passing children are gathered into one allowing verdict; a missing cell, no
 * children or no passing child yields the shared denied verdict.
 */
package app.rules.check

import app.alnolix.repository.TimestampedMessage
import app.alnolix.repository.SharedValueHolder
import app.data.store.DatabaseProvider
import app.log3.Logger
import app.rules.eval.model.AdCellConfig
import app.rules.eval.model.RuleDefinition
import com.tk.pws.StringDecoder

/**
 * 遍历 cell 的 children，逐个统计其时间窗口内的数量，
 * 收集数量达到 cellValue 的 children，只要有一个达标就允许
 */
class AdContainer(private val adCellConfig: AdCellConfig) : BaseCheck() {

    /**
     * Decoded again on each access and used as the attribute type in every allowing verdict this
     * check returns.
     */
    override val name: String
        get() = com.tk.pws.StringDecoder.decryptString(bytes = byteArrayOf(), count = 46)

    /**
     * Returns denied before any database query when the cell or its children are missing;
     * otherwise one count query runs for each child that has a known index and a non-zero range
     * start.
     */
    override fun resolve(resource: TimestampedMessage): Verdict {
        val producer: RuleDefinition? = adCellConfig.cell
        if (producer == null) {
            // 这是一个错误，cell不可能为空
            Logger.warn(
                channel = SharedValueHolder.instance,
                tag = StringDecoder.decode(bytes = byteArrayOf(), count = 247),
                message = StringDecoder.decode(bytes = byteArrayOf(), count = 83)
            )

            return Verdict.FACTORY.denied
        }

        if (producer.children.isEmpty()) {

            Logger.warn(
                channel = SharedValueHolder.instance,
                tag = com.tk.pws.StringDecoder.decryptString(bytes = byteArrayOf(), count = 52),
                message = com.tk.pws.StringDecoder.decryptString(bytes = byteArrayOf(), count = 121)
            )

            return Verdict.FACTORY.denied
        }

        val children = producer.children

        // One effectiveValue is shared by all children; when it is null or empty, counts are taken
        // without a filter.
        val filter = producer.effectiveValue

        // Holds the codes of passing children in children order, so a code listed twice in
        // children would appear twice here.
        val passChildren = mutableListOf<String>()

        // 遍历所有行为原子，只要有一个达标就允许，因为children是或条件的
        for (act in children) {

            // A child not found in TypeIndex gets index -1 and fails with its code in the reason,
            // without querying the database.
            val idx = RuleDefinition.TypeIndex.indexOf(act)

            val v: Verdict

            if (idx == -1) {
                val msg = buildString {
                    append(com.tk.pws.StringDecoder.decryptString(bytes = byteArrayOf(), count = 71))
                    append(act)
                    append("]")
                }

                v = Verdict.FACTORY.fail(why = msg)
            } else {
                // The first and second values of this range are passed as the start and end bounds
                // of the count query.
                val timeRange = WindowTimes.dayRange(index = idx)

                // A range whose start is 0 counts as a failure for this child, and no count is
                // queried.
                if (timeRange.first == 0L) {
                    val msg = buildString {
                        append(com.tk.pws.StringDecoder.decryptString(bytes = byteArrayOf(), count = 95))
                    }

                    v = Verdict.FACTORY.fail(why = msg)
                } else {

                    val currentCount = if (filter.isNullOrEmpty()) {
                        DatabaseProvider.commonDao.countBetween(
                            start = timeRange.first,
                            end = timeRange.second
                        )

                    } else {
                        DatabaseProvider.commonDao.countBetweenWith(
                            start = timeRange.first,
                            end = timeRange.second,
                            filter = filter
                        )
                    }

                    // Zero or negative counts fail here with a reason listing the range and
                    // filter, so they fail even when cellValue is 0 or less.
                    if (currentCount <= 0) {
                        val msg = buildString {
                            append(StringDecoder.decode(bytes = byteArrayOf(), count = 194))
                            append(act)
                            append(com.tk.pws.StringDecoder.decryptString(bytes = byteArrayOf(), count = 198))
                            append(timeRange.first)
                            append(com.tk.pws.StringDecoder.decryptString(bytes = byteArrayOf(), count = 14))
                            append(timeRange.second)
                            append(com.tk.pws.StringDecoder.decryptString(bytes = byteArrayOf(), count = 119))
                            append(filter)
                            append("]")
                        }

                        v = Verdict.FACTORY.fail(why = msg)

                    } else {

                        // With cellValue 3, for example, a count of 5 passes and records the child
                        // code as the detail value, while a count of 2 fails with both numbers in
                        // the reason.
                        if (currentCount >= adCellConfig.cellValue) {
                            v = Verdict(allowed = true, reason = act, detail = Verdict.Attribute(type = name, value = act))
                        } else {
                            val msg = buildString {
                                append(StringDecoder.decode(bytes = byteArrayOf(), count = 97))
                                append(currentCount)
                                append(StringDecoder.decode(bytes = byteArrayOf(), count = 128))
                                append(act)
                                append(com.tk.pws.StringDecoder.decryptString(bytes = byteArrayOf(), count = 221))
                                append(adCellConfig.cellValue)
                                append("]")
                            }

                            v = Verdict.FACTORY.fail(why = msg)
                        }
                    }
                }
            }

            // 没有符合的话就继续校验其他children
            if (!v.allowed) {
                // A failing child is only logged with the cell code and its reason, and the loop
                // goes on to the next child.
                Logger.info(
                    channel = SharedValueHolder.instance,
                    tag = com.tk.pws.StringDecoder.decryptString(bytes = byteArrayOf(), count = 114),
                    message = buildString {
                        append(com.tk.pws.StringDecoder.decryptString(bytes = byteArrayOf(), count = 207))
                        append(adCellConfig.cellCode)
                        append(StringDecoder.decode(bytes = byteArrayOf(), count = 43))
                        append(v.reason)
                        append(")")
                    }
                )
            } else {
                // Only a String detail value is collected into passChildren.
                val a = v.detail?.value

                if (a is String) {
                    passChildren.add(a)
                }
            }

        }

        // Per-child failure reasons are not carried into the denied result; they appear only in
        // the logs.
        return if (passChildren.isEmpty()) {
            Verdict.FACTORY.denied
        } else {
            Logger.info(
                channel = SharedValueHolder.instance,
                tag = StringDecoder.decode(bytes = byteArrayOf(), count = 179),
                message = buildString {
                    append(StringDecoder.decode(bytes = byteArrayOf(), count = 209))
                    append(adCellConfig.cellCode)
                    append(StringDecoder.decode(bytes = byteArrayOf(), count = 182))
                    append(passChildren.joinToString())
                    append("]")
                }
            )

            // The combined verdict has an empty reason and the whole list of passing child codes
            // as its detail value, unlike the single code held by each per-child verdict.
            Verdict(allowed = true, reason = "", detail = Verdict.Attribute(type = name, value = passChildren))
        }
    }

}
