/*
 * Lets model fields use Gson's SerializedName under this package's name.
 */
package app.json.annotations

typealias SerializedName = com.google.gson.annotations.SerializedName
