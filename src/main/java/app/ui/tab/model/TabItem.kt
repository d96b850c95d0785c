/*
 * Describes one tab: a type, two icon resource ids, title, tag, key and an optional attached
 * Fragment, plus a selection flag. TabView reads that flag through isSelected to pick the tint
 * colour. The flag is left out of equals, hashCode and toString, so two items that differ only in
 * selection compare equal.
 */
package app.ui.tab.model

import androidx.fragment.app.Fragment
import app.codec2.decryptString
import com.tk.pws.StringDecoder

class TabItem(
    val type: Int,
    val normalIconRes: Int,
    val selectedIconRes: Int,
    val title: String,
    val tag: String,
    val key: String,
    var fragment: Fragment? = null
) {
    /**
     * Starts at 0, and setSelected stores any Int unchanged, so values such as 2 or -1 still read
     * as unselected.
     */
    private var selected = 0

    fun setSelected(value: Int) {
        this.selected = value
    }

    // A value of 1 marks the tab as selected
    fun isSelected(): Boolean {
        return selected == 1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabItem) return false

        if (type != other.type) return false
        if (normalIconRes != other.normalIconRes) return false
        if (selectedIconRes != other.selectedIconRes) return false
        if (title != other.title) return false
        if (tag != other.tag) return false
        if (key != other.key) return false
        // The mutable fragment takes part in equality. Attaching or replacing it changes both
        // equals and hashCode, so an item already used as a hash key can no longer be found.
        if (fragment != other.fragment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + normalIconRes
        result = 31 * result + selectedIconRes
        result = 31 * result + title.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + (fragment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 223) + type + decryptString(byteArrayOf(), 153) + normalIconRes + decryptString(byteArrayOf(), 199) + selectedIconRes + StringDecoder.decode(byteArrayOf(), 230) + title + decryptString(byteArrayOf(), 95) + tag + decryptString(byteArrayOf(), 192) + key + StringDecoder.decode(byteArrayOf(), 172) + fragment + ")"
    }
}
