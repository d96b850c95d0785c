/*
 * Gson pair whose name and type are typed Any, accepting any JSON shape.
 */
package app.geo.address

import com.google.gson.annotations.SerializedName

data class NameType(
    @SerializedName("name")
    val name: Any,
    @SerializedName("type")
    val type: Any
)
