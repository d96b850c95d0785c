/*
 * Wraps an optional URL and hands it to a WebViewActivity; equality and hash depend only on url.
 */
package app.databinding.mapper.main

import app.codec2.decryptString
import com.calrinex.web.WebViewActivity

class WebTarget {
    @JvmField
    var url: String? = null

    fun loadInto(view: WebViewActivity) {
        view.setUrl(url ?: "")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebTarget) return false
        val obj: WebTarget? = other
        // Equal when both urls are null or both hold equal strings.
        if (if (url != null) url != obj?.url else obj?.url != null) return false
        return true
    }

    override fun hashCode(): Int =
        url?.hashCode() ?: 0

    override fun toString(): String =
        decryptString(byteArrayOf(), 156) + url + ")"
}
