/*
 * Bundles a URL with two optional widget views into a value type that also carries a settable
 * callback host.
 */
package ad.cpu.feed

import app.widget.container.ContainerHost
import app.widget.view.WidgetView
import com.tk.pws.TextCipher as TextDecoder

/**
 * 加载请求
 */
data class LoadRequest(
    val url: String,
    val extra: WidgetView? = null,
    val options: WidgetView? = null
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and the custom toString omits
     * it.
     */
    internal var callback: ContainerHost? = null

    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(),89)+url+ TextDecoder.decode(byteArrayOf(),31)+extra+ TextDecoder.decode(byteArrayOf(),188)+options+")"
    }
}
