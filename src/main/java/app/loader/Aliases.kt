package app.loader

/** The loader's providers under the names its holders call them. */
typealias AbstractRecyclerFragment = ContextProvider
typealias ActivityTracker = GsonProvider
typealias PrimaryLogConfig = DebugPreference
typealias AdSlot2 = DebugFlagStore
