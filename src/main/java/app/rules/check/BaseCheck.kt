package app.rules.check

import app.alnolix.repository.TimestampedMessage

/** One rule check of an ad cell ([ResolverFactory] picks it by the cell's behaviour type): its name and its verdict. */
abstract class BaseCheck {
    abstract val name: String

    @Throws(RuleException::class)
    abstract fun resolve(message: TimestampedMessage): Verdict
}

typealias Resolver = BaseCheck
