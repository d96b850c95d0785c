/*
 * Models the tab configuration payload: two integer fields plus the TabEntry list under the data
 * key. Equality checks each field in turn and compares the lists element-wise through
 * TabEntry.equals.
 */
package app.ui.tab.model

import app.codec2.decryptString
import app.json.serialization.annotations.SerializedName
import app.binding.core.util.JsonUtils
import com.tk.pws.StringDecoder

class TabResponse(
    @SerializedName("aos")
    val version: Int = 0,

    @SerializedName("acs")
    val flags: Int = 0,

    @SerializedName("data")
    val items: List<TabEntry>? = null
) {
    companion object {
        /**
         * A null result from JsonUtils.fromJson is replaced by a default TabResponse with zeros
         * and null items. This method therefore never returns null, despite its nullable return
         * type, so callers should also check items for null.
         */
        fun fromJson(json: String): TabResponse? {
            return JsonUtils.fromJson(json, TabResponse::class.java) ?: TabResponse()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabResponse) return false

        if (version != other.version) return false
        if (flags != other.flags) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = version
        result = 31 * result + flags
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 226) + version + decryptString(byteArrayOf(), 4) + flags + StringDecoder.decode(byteArrayOf(), 154) + items + ")"
    }
}
