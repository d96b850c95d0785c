/*
 * Lets code under app.serialization use Gson's SerializedName annotation by this name.
 */
package app.serialization.annotations

typealias SerializedName = com.google.gson.annotations.SerializedName
