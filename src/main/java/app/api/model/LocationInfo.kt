/*
 * Gson model of a place whose name, area code, coordinates and address strings map to short JSON
 * keys, while town, extra info and a change flag stay local. Equality and hashing use only name
 * and adCode. getFullAddress picks the first non-empty of formatted address, district, name and
 * town, and toString joins every field plus that address.
 */
package app.api.model

import com.tk.pws.StringCipher as StringCodec
import com.google.gson.annotations.SerializedName
import com.tk.pws.StringDecoder

open class LocationInfo {

    @SerializedName("n")
    var name = ""

    @SerializedName("ac")
    var adCode = ""

    @SerializedName("lng")
    var longitude = ""

    @SerializedName("lat")
    var latitude = ""

    @SerializedName("district")
    var district = ""

    @SerializedName("formatAddress")
    var formatAddress = ""

    @SerializedName("formatDistrict")
    var formatDistrict = ""

    // 下面的属性不做数据返回
    @Transient
    var town = ""

    /**
     * Set only through setExtraInfo; Gson skips transient fields, so this value never enters JSON.
     */
    @Transient
    private var extraInfo = ""

    @Transient
    var isChanged = false

    fun setExtraInfo(extraInfo: String) {
        this.extraInfo = extraInfo
    }

    /**
     * True only when both coordinate strings are non-empty; their contents are not parsed as
     * numbers.
     */
    fun getHasCoordinates(): Boolean {
        return longitude.isNotEmpty() && latitude.isNotEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance never equals a plain LocationInfo
        // even with matching name and adCode.
        if (javaClass != other?.javaClass) return false
        other as LocationInfo

        if (name != other.name) return false
        if (adCode != other.adCode) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal records hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + adCode.hashCode()
        return result
    }

    /**
     * If the component differs from formatDistrict, appends formatDistrict plus a decoded
     * separator; otherwise, if it differs from name, appends name plus another separator;
     * otherwise appends nothing. Example: formatDistrict "Xihu" with component "Hangzhou Xihu"
     * gives a prefix starting with "Xihu".
     */
    private fun appendPart(builder: StringBuilder, addressComponent: String) {
        builder.append(
            when {
                addressComponent != formatDistrict -> {
                    formatDistrict + StringDecoder.decryptString(byteArrayOf(), 69)
                }

                addressComponent != name -> {
                    name + StringDecoder.decryptString(byteArrayOf(), 134)
                }

                else -> {
                    ""
                }
            }
        )
    }

    /**
     * Only the first matching branch runs; with all four fields empty the result is an empty
     * string.
     */
    fun getFullAddress(): String {
        val addressBuilder = StringBuilder()
        when {
            formatAddress.length > 0 -> {
                appendPart(addressBuilder, formatAddress)
                addressBuilder.append(formatAddress)
            }

            district.length > 0 -> {
                addressBuilder.append(district)
            }

            name.length > 0 -> {
                addressBuilder.append(name)
            }

            town.length > 0 -> {
                addressBuilder.append(town)
            }
        }
        return addressBuilder.toString()
    }

    override fun toString(): String {
        return StringDecoder.decryptString(byteArrayOf(), 124) + name + StringDecoder.decryptString(byteArrayOf(), 1) + adCode +
                StringCodec.decryptString(byteArrayOf(), 212) + longitude + StringDecoder.decryptString(byteArrayOf(), 12) + latitude +
                StringDecoder.decryptString(byteArrayOf(), 112) + district + StringCodec.decryptString(byteArrayOf(), 186) + town +
                StringDecoder.decryptString(byteArrayOf(), 253) + isChanged + StringDecoder.decryptString(byteArrayOf(), 89) + formatAddress +
                StringCodec.decryptString(byteArrayOf(), 247) + formatDistrict + StringCodec.decryptString(byteArrayOf(), 28) + getFullAddress() +
                StringCodec.decryptString(byteArrayOf(), 224)
    }
}
