/*
 * Wraps a geocoding reply, where count and the status fields stay strings and each geocodes entry
 * becomes a GeocodeAddress.
 */
package app.geo.address

import com.google.gson.annotations.SerializedName

data class GeocodeResponse(
    @SerializedName("count") val count: String,
    @SerializedName("geocodes") val geocodes: List<GeocodeAddress>,
    @SerializedName("info") val info: String,
    @SerializedName("infocode") val infocode: String,
    @SerializedName("status") val status: String,
)
