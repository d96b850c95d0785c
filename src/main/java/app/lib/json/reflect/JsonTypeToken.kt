/*
 * Gives Gson's TypeToken, for parsing generic types, this package's name.
 */
package app.lib.json.reflect

typealias JsonTypeToken<T> = com.google.gson.reflect.TypeToken<T>
