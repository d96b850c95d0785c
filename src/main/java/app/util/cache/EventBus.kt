package app.util.cache

/** The bus that hands a page its data by key is the [MemoryCache]. */
typealias EventBus = MemoryCache
