/*
 * Gson envelope for a reverse-geocode reply whose regeocode payload type is chosen by the caller
 * and stays null when absent.
 */
package app.geo.address

import com.google.gson.annotations.SerializedName

class GeocodeResponse2<T> {
    @SerializedName("status")
    var status: Int = 0

    @SerializedName("regeocode")
    var regeocode: T? = null

    @SerializedName("info")
    var info: String = ""

    @SerializedName("infocode")
    var infocode: String = ""
}
