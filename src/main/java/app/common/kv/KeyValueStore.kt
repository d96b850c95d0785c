/*
 * Exposes app.storage.kv.KeyValueStore under the app.common.kv package.
 */
package app.common.kv

typealias KeyValueStore = app.storage.kv.KeyValueStore
