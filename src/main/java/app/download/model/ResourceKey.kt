/*
 * Identifies a downloadable resource by url, key and version, which are the only values used by
 * equals and hashCode.
 */
package app.download.model

import app.codec2.decryptString
import com.tk.pws.StringDecoder

data class ResourceKey(
    var url: String = "",
    var key: String = "",
    var version: String = ""
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore tag.
     */
    var tag: Any? = null

    override fun toString(): String = StringDecoder.decode(byteArrayOf(), 50) + url + StringDecoder.decode(byteArrayOf(), 31) + key + decryptString(byteArrayOf(), 5) + version + ")"
}
