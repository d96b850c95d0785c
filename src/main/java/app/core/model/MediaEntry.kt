/*
 * Describes one media item by id, name, length, path, MIME type and optional Uri; only path,
 * mimeType and uri can be reassigned after construction.
 */
package app.core.model

import android.net.Uri
import app.codec2.decryptString
import com.tk.pws.StringDecoder

data class MediaEntry(
        val id: Long = 0,
        val name: String = "",
        val length: Long = 0L,
        var path: String = "",
        var mimeType: String = "",
        var uri: Uri? = null
) {
    override fun toString(): String {
        // Each field follows a label from a decoding call, a null uri is appended as the text
        // null, and the result ends with a closing parenthesis.
        return decryptString(byteArrayOf(), 80) + id + decryptString(byteArrayOf(), 147) + name + StringDecoder.decode(byteArrayOf(), 131) +
                length + decryptString(byteArrayOf(), 195) +
                path + StringDecoder.decode(byteArrayOf(), 57) +
                mimeType + decryptString(byteArrayOf(), 26) + uri + ")"
    }
}
