/*
 * Gives Gson's SerializedName annotation this codec package's name for model fields.
 */
package app.jsoncodec.annotation

typealias SerializedName = com.google.gson.annotations.SerializedName
