/*
 * Parcelable media record with nullable text fields, a type code taken from the TYPE_ constants,
 * two flags, tags and a nested string pair. The companion Parceler writes and reads the fields by
 * hand in one fixed sequence. write and create must stay in lockstep, because adding, removing or
 * reordering a field in only one of them shifts every later read. cache is not written to the
 * parcel, so it comes back null after unparcelling.
 */
package app.auth.model

import android.os.Parcel
import android.os.Parcelable
import app.codec2.decryptString
import app.core.model.ValueCallback2
import com.tk.pws.StringDecoder
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.Parceler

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
    /**
     * Never null. create keeps this decoded initial value when the parcel holds null here.
     */
    var defaultValue: String = StringDecoder.decode(
        byteArrayOf(),
        96
    )
    var enabled = false
    var tags: List<String>? = null
    var settings: ParcelableStringPair? = null
    /**
     * Only type, category, title, name, token, tags and label appear in the text. The other fields
     * are left out.
     */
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

    companion object : Parceler<MediaRecord> {
        /**
         * Booleans are written as the ints 1 or 0, and create reads any nonzero value back as
         * true.
         */
        override fun MediaRecord.write(parcel: Parcel, flags: Int) {
            parcel.writeDouble(ratio)
            parcel.writeLong(timestamp)
            // The nine strings go out in this list order, and create reads them back in exactly
            // the same order.
            listOf(title, description, summary, name, label, caption, category, token, url).forEach(parcel::writeString)
            parcel.writeInt(type)
            parcel.writeInt(if (visible) 1 else 0)
            parcel.writeString(defaultValue)
            parcel.writeInt(if (enabled) 1 else 0)
            // writeValue records a type marker, so both null and a list survive the round trip.
            parcel.writeValue(tags)
            parcel.writeParcelable(settings, flags)
        }

        @Suppress("UNCHECKED_CAST")
        override fun create(parcel: Parcel): MediaRecord = MediaRecord().apply {
            ratio = parcel.readDouble()
            timestamp = parcel.readLong()
            title = parcel.readString(); description = parcel.readString(); summary = parcel.readString()
            name = parcel.readString(); label = parcel.readString(); caption = parcel.readString()
            category = parcel.readString(); token = parcel.readString(); url = parcel.readString()
            type = parcel.readInt()
            visible = parcel.readInt() != 0
            // Example: if the parcel carries null, the Elvis operator keeps the decoded default
            // already set by the field initializer.
            defaultValue = parcel.readString() ?: defaultValue
            enabled = parcel.readInt() != 0
            // The cast is unchecked because of type erasure, so the element types are not verified
            // here.
            tags = parcel.readValue(MediaRecord::class.java.classLoader) as List<String>?
            settings = parcel.readParcelable(ParcelableStringPair::class.java.classLoader)
        }

        const val TYPE_NONE: Int = 0
        const val TYPE_PHOTO: Int = 1
        const val TYPE_VIDEO: Int = 3
        const val TYPE_TEXT: Int = 4
        const val TYPE_LINK: Int = 5
    }
}
