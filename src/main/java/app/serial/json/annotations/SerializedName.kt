/*
 * Lets code under app.serial.json use Gson's SerializedName annotation by this name.
 */
package app.serial.json.annotations

typealias SerializedName = com.google.gson.annotations.SerializedName
