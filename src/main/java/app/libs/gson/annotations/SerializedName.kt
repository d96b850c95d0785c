/*
 * Gives Gson's SerializedName annotation an alias under this package's import path.
 */
package app.libs.gson.annotations

typealias SerializedName = com.google.gson.annotations.SerializedName
