package app.foreground

import app.constants.StringConstants
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class ServerInfo {
    @SerializedName("o1")
    var label: String = ""

    @SerializedName("ip1")
    var host: String = ""

    companion object {
        @JvmStatic
        fun fromJson(jsonElement: JsonElement): ServerInfo {
            val serverInfo = ServerInfo()
            val jsonObject = jsonElement.asJsonObject
            val ipElement = jsonObject.getAsJsonPrimitive(StringConstants.PrimaryStrings.ipKey)
            if (ipElement != null) {
                val ipValue = ipElement.asString
                if (ipValue != null) {
                    serverInfo.host = ipValue
                }
            }
            val labelElement =
                jsonObject.getAsJsonPrimitive(StringConstants.PrimaryStrings.labelKey)
            if (labelElement != null) {
                val labelValue = labelElement.asString
                if (labelValue != null) {
                    serverInfo.label = labelValue
                }
            }
            return serverInfo
        }
    }
}
