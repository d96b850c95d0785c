/*
 * Data holder pairing a mutable position, default 100, with an optional DownloadBatch payload.
 */
package app.core.model

import com.tk.pws.StringDecoder

data class AdTask(
        var position: Int = 100,
        var payload: DownloadBatch? = null) {
    override fun toString(): String {
        // A null payload appears as the text null.
        return StringDecoder.decode(byteArrayOf(), 132) + position + StringDecoder.decode(byteArrayOf(), 125) + payload + ")"
    }
}
