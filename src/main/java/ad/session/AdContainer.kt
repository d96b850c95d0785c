package ad.session

/** The session state the controller holds: a [ScopeProvider]. */
typealias AdContainer = ScopeProvider
