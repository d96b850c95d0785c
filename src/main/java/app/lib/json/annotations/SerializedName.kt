/*
 * Lets model fields name their JSON keys with Gson's SerializedName here.
 */
package app.lib.json.annotations

typealias SerializedName = com.google.gson.annotations.SerializedName
