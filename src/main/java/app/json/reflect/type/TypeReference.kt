/*
 * Gives Gson's TypeToken, used to describe generic types when parsing, this name.
 */
package app.json.reflect.type

typealias TypeReference<T> = com.google.gson.reflect.TypeToken<T>
