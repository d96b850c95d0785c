/*
 * Holds the state of one ad download request. The constructor fixes the builder, event category
 * and key, and the other fields are filled in after construction. The derived getters read the
 * optional entry and session, and fall back to empty or -1 when those are absent. describe()
 * renders the fields as text.
 */
package app.ads.request.config.slot

import app.ad.listener.AdHandle
import ad.session.SessionInfo
import com.tk.pws.StringCipher
import com.tk.pws.StringDecoder

data class DownloadTask(
    val host: RequestBuilder,
    val category: EventType,
    val key: String = "",
) {
    var entry: AdHandle? = null
    var referer: String = ""
    var title: String = ""
    var agent: String = ""
    var name: String = ""
    var path: String = ""
    var label: String = ""
    var index: Int = 0
    var callback: EventSink? = null
    var result: SessionInfo? = null
    var ready: Boolean = false

    /**
     * Until an entry is attached, these getters report an empty name and -1.
     */
    val entryName: String get() = entry?.source ?: ""
    val entryIndex: Int get() = entry?.mediaType ?: -1

    // Without an entry, session-backed categories fall back to the session's index.
    val resolveIndex: Int
        get() = if (category.matches(EventType.SESSION)) {
            entry?.format ?: (result?.sessionIndex() ?: -1)
        } else {
            // Categories other than SESSION ignore result, so a missing entry always yields -1
            // here.
            entry?.format ?: -1
        }

    /**
     * Interleaves the host's tag and key with the request fields, putting a decoded separator
     * before each one. The index is appended as decimal digits.
     */
    fun describe(): String = buildString {
        append(StringCipher.decryptString(byteArrayOf(), 199));
        append(host.tag);
        append(StringDecoder.decode(byteArrayOf(), 138));
        append(agent);
        append(StringDecoder.decode(byteArrayOf(), 234));
        append(host.key);
        append(StringDecoder.decode(byteArrayOf(), 78));
        append(referer);
        append(StringCipher.decryptString(byteArrayOf(), 119));
        append(title);
        append(StringCipher.decryptString(byteArrayOf(), 131));
        append(name);
        append(StringCipher.decryptString(byteArrayOf(), 190));
        append(path);
        append(StringDecoder.decode(byteArrayOf(), 97));
        append(label);
        append(StringCipher.decryptString(byteArrayOf(), 209));
        append(index);
        append(StringDecoder.decode(byteArrayOf(), 250))
    }
}
