/*
 * Serializable holder pairing a generic payload, mapped from the "res" key, with a version string
 * that defaults to empty.
 */
package ad.cpu.feed

import com.tk.pws.TextCipher as TextDecoder
import app.json.serialize.annotation.SerializedName
import com.tk.pws.StringCipher
import java.io.Serializable

class VersionedResult<T>: Serializable {
    /**
     * Payload stays null until it is set or deserialized.
     */
    @SerializedName("res")
    var payload
            : T?= null
    @SerializedName("version")
    var version: String = ""

    override fun toString(): String {
        return StringCipher.decrypt(byteArrayOf(),235)+version+ TextDecoder.decode(byteArrayOf(),9)+payload+")"
    }
}
