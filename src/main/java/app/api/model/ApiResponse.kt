/*
 * Generic envelope for a JSON API reply: a payload of type T plus server metadata, each field
 * bound to a JSON key through SerializedName and given a non-null default, so absent keys still
 * leave usable values.
 */
package app.api.model

import app.json.mapping.annotations.SerializedName

open class ApiResponse<T>  {
    @SerializedName("")
    var code = 0

    @SerializedName("result")
    var result: T? = null

    @SerializedName("server_time")
    var serverTime: Long = 0

    @SerializedName("status")
    var status: String = ""

    @SerializedName("api_version")
    var apiVersion: String = ""

    @SerializedName("api_status")
    var apiStatus: String = ""

    @SerializedName("lang")
    var lang: String = ""

    @SerializedName("unit")
    var unit: String = ""

    @SerializedName("timezone")
    var timezone: String = ""

    /**
     * Defaults to two zeros when the key is absent.
     */
    @SerializedName("location")
    var location: FloatArray = floatArrayOf(0.0f, 0.0f)

}
