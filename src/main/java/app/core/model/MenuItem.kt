/*
 * Menu item model in which every field is mutable, with type defaulting to 1 and level to -1,
 * holding an optional source pair and a child DownloadTask list; toString reports only some
 * fields.
 */
package app.core.model

import android.graphics.drawable.Drawable
import app.codec2.decryptString
import com.tk.pws.StringDecoder

/**
 * 菜单项模型
 * @param title 菜单项标题
 * @param icon 菜单项图标
 * @param subtitle 菜单项描述
 */
data class MenuItem(
    var type: Int? = 1,
    var title: String = "",
    var subtitle: String = "",
    var icon: Drawable? = null,
    var size: Long = 0L,
    var source: KeyValuePair? = null,
    var children: List<DownloadTask?>? = null,
    var level: Int = -1
) {

    override fun toString(): String {
        // Omits icon, source and level; children?.size is null when the list is null, and null
        // entries inside the list still count toward the size.
        return StringDecoder.decode(
            byteArrayOf(),
            62
        ) + type + StringDecoder.decode(
            byteArrayOf(),
            112
        ) + title + StringDecoder.decode(
            byteArrayOf(),
            63
        ) + subtitle + decryptString(
            byteArrayOf(),
            57
        ) + size + decryptString(
            byteArrayOf(),
            233
        ) + children?.size
    }
}
