/*
 * Gives this package Gson's SerializedName under the same name.
 */
package ad.json.annotations

typealias SerializedName = com.google.gson.annotations.SerializedName
