/*
 * Keeps the mutable state of one page session: its tag, lifecycle owner, origin widget,
 * neighbouring pages, paging counters and optional string extras, with a short text summary.
 */
package app.page.model

import androidx.lifecycle.LifecycleOwner
import app.codec2.decryptString
import app.page.controller.CardItem
import app.widget.view.WidgetView
import com.tk.pws.StringDecoder

// ===== 页面会话 =====
data class PageSession(
    val tag: String,
    var owner: LifecycleOwner? = null,
    var origin: WidgetView? = null,
    var timestamp: Long = 0L, var retries: Int = 0
)
{
    /**
     * The generated equals, hashCode and copy use only the constructor properties, so sessions
     * that differ only in these fields still compare equal.
     */
    var currentPage: WidgetView? = null
    var prevPage: WidgetView? = null
    var nextPage: WidgetView? = null
    var state: CardItem? = null
    var label = ""
    var pageIndex = 0
    var pageSize = 0
    var loadedCount = 0
    var score = 0.0
    var title = ""
    var source = ""
    var extras: HashMap<String, String>? = null

    fun putExtra(key: String, value: String)
    {
        // The map is created on first use, so extras stays null until an extra is stored.
        if (extras == null) extras = HashMap()
        extras?.put(decryptString(byteArrayOf(), 118), key)
        extras?.put(StringDecoder.decode(byteArrayOf(), 33), value)
    }

    // 只输出 owner 与 origin 是否存在，不输出对象本身
    override fun toString(): String
    {
        // Title, source, extras and the page views are left out of this text.
        return decryptString(byteArrayOf(), 17) + tag +
            decryptString(byteArrayOf(), 253) + (owner != null) +
            StringDecoder.decode(byteArrayOf(), 135) + (origin != null) +
            StringDecoder.decode(byteArrayOf(), 166) + timestamp +
            decryptString(byteArrayOf(), 66) + retries +
            decryptString(byteArrayOf(), 11) + label +
            StringDecoder.decode(byteArrayOf(), 71) + pageSize + ')'
    }
}
