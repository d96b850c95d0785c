package app.geo.address

import com.google.gson.annotations.SerializedName

/** The answer of the "getIpInfo" call: where the device's IP address is. */
data class IpLocation2(
    @SerializedName("ip") val ip: String? = null,
    @SerializedName("province") val province: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("adcode") val adcode: String? = null,
)
