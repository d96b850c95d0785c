/*
 * Holds one address record that Gson fills from JSON keys named by @SerializedName, and derives a
 * single place name from it; fields typed Any? accept whatever JSON shape arrives.
 */
package app.geo.address

import com.google.gson.annotations.SerializedName

data class AddressDetail(
    @SerializedName("adcode")
    val adcode: String,
    @SerializedName("building")
    val building: NameType?,
    @SerializedName("businessAreas")
    val businessAreas: List<Any?>?,
    @SerializedName("city")
    val city: Any?,
    @SerializedName("citycode")
    val cityCode: Any?,
    @SerializedName("country")
    val country: Any?,
    @SerializedName("district")
    val district: Any?,
    @SerializedName("neighborhood")
    val neighborhood: Any?,
    @SerializedName("province")
    val province: Any?,
    @SerializedName("streetNumber")
    val streetNumber: Any?,
    @SerializedName("towncode")
    val townCode: Any?,
    @SerializedName("township")
    val township: Any?,
) {
    val cityOrProvince: String
        get() {
            // Safe casts turn any non-string value, such as a list Gson produced, into null; e.g.
            // city as an empty array with province "X" returns "X", and neither being a string
            // returns "".
            val cityName = city as? String
            val provinceName = province as? String
            return cityName ?: provinceName ?: ""
        }
}
