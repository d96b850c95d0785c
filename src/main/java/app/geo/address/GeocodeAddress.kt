/*
 * Holds one geocoding match read by Gson. Fields typed Any take whatever JSON shape arrives, and
 * the location text sits beside a separate latLon pair.
 */
package app.geo.address

import app.geo.PointParser
import app.model.geometry.DoublePair
import com.google.gson.annotations.SerializedName

data class GeocodeAddress(
    @SerializedName("adcode") val adcode : String,
    @SerializedName("city") val city: Any,
    @SerializedName("citycode") val citycode : String,
    @SerializedName("country") val country : String,
    @SerializedName("district") val district: Any,
    @SerializedName("formatted_address") val formattedAddress: Any,
    @SerializedName("level") val level: Any,
    @SerializedName("location") val location: String,
    @SerializedName("province") val province: Any,
    @SerializedName("township") val township: Any,
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, toString and copy.
     */
    @SerializedName("latlon")
    var latLon: DoublePair = DoublePair(-1.0, -1.0)

    /**
     * Parses location again on each call and never stores the result in latLon.
     */
    fun parseLatLon() = PointParser.parsePoint(location)
}
