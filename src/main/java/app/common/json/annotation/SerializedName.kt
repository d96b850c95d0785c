/*
 * Makes Gson's SerializedName annotation importable from this package.
 */
package app.common.json.annotation

typealias SerializedName = com.google.gson.annotations.SerializedName
