package ad.session

/** The session state the controller builds: the main-scope provider. */
typealias AdSlot2 = MainScopeProvider
