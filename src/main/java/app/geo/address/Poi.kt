/*
 * Holds one point-of-interest record that Gson fills from JSON, binding each property to its JSON
 * key through @SerializedName. Every field but name is Any?, so Gson keeps whatever JSON value
 * arrives, and any field may be null.
 */
package app.geo.address

import app.codec2.decryptString
import com.google.gson.annotations.SerializedName
import com.tk.pws.StringDecoder

data class Poi(
    @SerializedName("address")
    val address: Any?,
    @SerializedName("businessarea")
    val businessArea: Any?,
    @SerializedName("direction")
    val direction: Any?,
    @SerializedName("distance")
    val distance: Any?,
    @SerializedName("id")
    val id: Any?,
    @SerializedName("location")
    val location: Any?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("poiweight")
    val poiWeight: Any?,
    @SerializedName("tel")
    val tel: Any?,
    @SerializedName("type")
    val type: Any?
) {
    /**
     * Joins each field after a label made at call time by decryptString or StringDecoder.decode,
     * and ends with a closing parenthesis. A null field prints as the text null.
     */
    override fun toString(): String = decryptString(byteArrayOf(), 121) + address +
            decryptString(byteArrayOf(), 92) + businessArea +
            decryptString(byteArrayOf(), 220) + direction +
            StringDecoder.decode(byteArrayOf(), 74) + distance +
            StringDecoder.decode(byteArrayOf(), 50) + id +
            decryptString(byteArrayOf(), 69) + location +
            decryptString(byteArrayOf(), 186) + name +
            StringDecoder.decode(byteArrayOf(), 182) + poiWeight +
            StringDecoder.decode(byteArrayOf(), 8) + tel +
            StringDecoder.decode(byteArrayOf(), 74) + type + ")"
}
