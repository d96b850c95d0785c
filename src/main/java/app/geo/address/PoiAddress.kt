/*
 * Holds a street-address record bound to JSON keys through @SerializedName. All five fields are
 * Any?, so each keeps whatever JSON value Gson reads, or null.
 */
package app.geo.address

import app.codec2.decryptString
import com.google.gson.annotations.SerializedName
import com.tk.pws.StringDecoder

data class PoiAddress(
    @SerializedName("direction")
    val direction: Any?,
    @SerializedName("distance")
    val distance: Any?,
    @SerializedName("location")
    val location: Any?,
    @SerializedName("number")
    val number: Any?,
    @SerializedName("street")
    val street: Any?
) {
    /**
     * Builds its text as Poi does, joining decoded labels with the field values and a closing
     * parenthesis.
     */
    override fun toString(): String = StringDecoder.decode(byteArrayOf(), 196) + direction +
            StringDecoder.decode(byteArrayOf(), 114) + distance +
            decryptString(byteArrayOf(), 154) + location +
            StringDecoder.decode(byteArrayOf(), 33) + number +
            StringDecoder.decode(byteArrayOf(), 76) + street + ")"
}
