/*
 * Gson model of one reverse-geocode result: a nested address detail, its formatted text, and the
 * aois, pois, roadinters and roads lists.
 */
package app.geo.address

import com.google.gson.annotations.SerializedName

data class RegeocodeAddress(
    @SerializedName("addressComponent")
    val addressComponent: AddressDetail,
    @SerializedName("aois")
    val aois: List<Any?>?,
    @SerializedName("formatted_address")
    val formattedAddress: String,
    @SerializedName("pois")
    val pois: List<Any?>?,
    @SerializedName("roadinters")
    val roadinters: List<Any?>?,
    @SerializedName("roads")
    val roads: List<Any?>?
)
