/*
 * Holds an IP geolocation result that Gson deserializes, mapping each JSON key to a string
 * property. Coordinates come from the location text through the PointParser singleton, so point
 * follows location and never the value stored in its backing field. toString lists every field in
 * declaration order, with decoded separators between them.
 */
package app.geo.address

import app.codec2.decryptString
import app.geo.PointParser
import app.model.geometry.DoublePair
import com.tk.pws.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Every property is a required non-null String, so values such as adcode, infocode and status stay
 * text and are never converted to numbers here.
 */
data class IpLocation(
    @field:SerializedName("adcode") val adcode: String,    // Administrative code
    @field:SerializedName("city") val city: String,        // City name
    @field:SerializedName("country") val country: String,  // Country name
    @field:SerializedName("district") val district: String,    // District name
    @field:SerializedName("info") val info: String,        // Response info
    @field:SerializedName("infocode") val infocode: String,    // Info code
    @field:SerializedName("ip") val ip: String,          // IP address
    @field:SerializedName("isp") val isp: String,         // ISP information
    @field:SerializedName("location") val location: String,   // Location coordinates
    @field:SerializedName("province") val province: String,   // Province name
    @field:SerializedName("status") val status: String       // Response status
){
    // Always parsed from location on read; the setter only stores the backing field
    var point: DoublePair = DoublePair(-1.0, -1.0)
        get() = PointParser.instance.parsePoint(location)

    /**
     * Each field is preceded by a label decoded from a byte array and a numeric key, alternating
     * between two decoders, and the result ends with a closing parenthesis.
     */
    override fun toString(): String =
        "${decryptString(byteArrayOf(), 114)}$adcode${decryptString(byteArrayOf(), 120)}$city${
            StringDecoder.decrypt(
                byteArrayOf(),
                59
            )
        }$country${StringDecoder.decrypt(byteArrayOf(), 112)}$district${
            decryptString(
                byteArrayOf(),
                226)}" +
                "$info${StringDecoder.decrypt(byteArrayOf(), 53)}$infocode${StringDecoder.decrypt(byteArrayOf(), 54)}$ip${
                    decryptString(
                        byteArrayOf(),
                        97
                    )}$isp${
                    StringDecoder.decrypt(
                        byteArrayOf(),
                        29
                    )}" +
                "$location${StringDecoder.decrypt(byteArrayOf(), 191)}$province${decryptString(byteArrayOf(), 126)}$status)"
}
