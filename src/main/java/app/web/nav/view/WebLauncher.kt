/*
 * Stores a UrlHolder in MemoryCache for a web screen to pick up, logs its URL, and shows a toast
 * when a context is given. launch itself opens no screen; UrlHolder.bindTo copies the URL onto a
 * WebFragment.
 */
package app.web.nav.view

import android.content.Context
import com.tk.pws.StringDecoder
import kotlin.jvm.JvmStatic
import app.util.cache.MemoryCache
import app.core.common.log.Logger
import app.core.ui.util.ToastHelper
import app.codec2.decryptString

object WebLauncher {
    init {
        StringDecoder.decode(byteArrayOf(), 22)
    }

    @JvmStatic
    fun launch(context: Context?, holder: UrlHolder) {
        MemoryCache.getInstance().put(decryptString(byteArrayOf(), 41),  holder)
        Logger.logTagged(StringDecoder.decode(byteArrayOf(), 135), StringDecoder.decode(byteArrayOf(), 157) + holder.url)
        context?.let {
            ToastHelper.show(it, decryptString(byteArrayOf(), 31))
        }
    }
    data class UrlHolder(val url: String) {
        fun bindTo(fragment: WebFragment) {
            fragment.url = url
        }
    }
}
