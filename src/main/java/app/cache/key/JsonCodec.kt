package app.cache.key

/** The counters' snapshot that [RuleParser] reads is the status record. */
typealias JsonCodec = StatusRecord
