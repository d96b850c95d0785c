package app.auth.model

import android.os.Parcelable
import app.codec2.decryptString
import app.core.model.ValueCallback2
import com.tk.pws.StringDecoder
import kotlinx.android.parcel.Parcelize

@Parcelize
class MediaRecord : Parcelable {
    @Transient
    var cache: ValueCallback2<ViewListHolder>? = null
    var ratio: Double = 0.0
    var timestamp: Long = -1
    var title: String? = null
    var description: String? = null
    var summary: String? = null
    var name: String? = null
    var label: String? = null
    var caption: String? = null
    var category: String? = null
    var token: String? = null
    var url: String? = null
    var type: Int = TYPE_NONE
    var visible = false
    var defaultValue: String = StringDecoder.decode(
        byteArrayOf(),
        96
    )
    var enabled = false
    var tags: List<String>? = null
    var settings: ParcelableStringPair? = null
    override fun toString(): String {
        return decryptString(
            byteArrayOf(), 225
        ) + type + decryptString(
            byteArrayOf(), 40
        ) + category + StringDecoder.decode(
            byteArrayOf(), 92
        ) + title + StringDecoder.decode(
            byteArrayOf(), 48
        ) + name + StringDecoder.decode(
            byteArrayOf(), 120
        ) + token + StringDecoder.decode(
            byteArrayOf(), 232
        ) + tags + decryptString(
            byteArrayOf(), 63
        ) + label + ")"
    }

    companion object {
        const val TYPE_NONE: Int = 0
        const val TYPE_PHOTO: Int = 1
        const val TYPE_VIDEO: Int = 3
        const val TYPE_TEXT: Int = 4
        const val TYPE_LINK: Int = 5
    }
}
