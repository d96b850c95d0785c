/*
 * Describes what an overlay page shows and carries it through a Parcel as a page argument. Four
 * values come in through the constructor and the rest are set afterwards, and both groups are
 * written and read in one fixed order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/** What an overlay (route) page shows: its path parts, texts, animation link and deep link, passed as an argument. */
class OverlayConfig(
    var tier: Int = 0,
    var isDirty: Boolean = false,
    var uri: String? = null,
    var domainPath: String? = null,
) : Parcelable {
    var tag: String? = null
    var label: String? = null
    var text: String? = null
    var title: String? = null
    var caption: String? = null
    var description: String? = null
    var hint: String? = null
    var footer: String? = null
    var extras: Map<*, *>? = null
    var isHidden = false
    var priority = 0

    /**
     * Renaming the getter for the JVM lets getName sit beside it. The getter gives the set name,
     * else title, else uri, so a null name with title "Live" gives "Live", and getName turns an
     * all-null result into an empty string.
     */
    @get:JvmName("nameValue")
    var name: String? = null
        get() = field ?: title ?: uri
    fun getName(): String = name.orEmpty()

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel field for field, and booleans travel as 1 or 0.
     * name is written through its getter, so a fallback title or uri comes back as a set name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(tier); out.writeInt(if (isDirty) 1 else 0); out.writeString(uri); out.writeString(domainPath)
        listOf(tag, label, text, title, caption, description, hint, footer, name).forEach(out::writeString)
        @Suppress("UNCHECKED_CAST") out.writeMap(extras as Map<Any?, Any?>?); out.writeInt(if (isHidden) 1 else 0); out.writeInt(priority)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<OverlayConfig> {
            override fun createFromParcel(p: Parcel) = OverlayConfig(p.readInt(), p.readInt() == 1, p.readString(), p.readString()).apply {
                tag = p.readString(); label = p.readString(); text = p.readString(); title = p.readString()
                caption = p.readString(); description = p.readString(); hint = p.readString(); footer = p.readString(); name = p.readString()
                // A null extras map written above is read back here as an empty HashMap, not null.
                extras = HashMap<Any?, Any?>().also { @Suppress("DEPRECATION") p.readMap(it, OverlayConfig::class.java.classLoader) }
                isHidden = p.readInt() == 1; priority = p.readInt()
            }
            override fun newArray(size: Int) = arrayOfNulls<OverlayConfig>(size)
        }
    }
}
