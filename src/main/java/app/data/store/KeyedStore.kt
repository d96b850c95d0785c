package app.data.store

/** The stores KeyedObjectCache hands out: key-value stores. */
typealias KeyedStore = KeyValueStore
