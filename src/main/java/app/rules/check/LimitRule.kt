package app.rules.check

import app.alnolix.repository.TimestampedMessage
import app.data.store.DatabaseProvider
import app.rules.eval.model.AdCellConfig

/** A tier item that needs no child events: it passes once the events counted in its still open window reach cellValue. */
class LimitRule(val config: AdCellConfig) : BaseCheck() {

    override val name: String get() = config.cellCode

    override fun resolve(message: TimestampedMessage): Verdict {
        val start = WindowTimes.dayRange(0).first
        if (start == 0L) return Verdict.FACTORY.denied
        val count = DatabaseProvider.commonDao.countBetween(start, WindowTimes.windowEnd(config))
        return if (count >= config.cellValue) Verdict.FACTORY.allowed else Verdict.FACTORY.deny("$count < ${config.cellValue}")
    }
}
