/*
 * Holds an event name and payload; toString joins them with decoded text and ends with ")".
 */
package app.config3

import app.codec2.decryptString
import com.tk.pws.StringDecoder

data class EventRecord(val name: String, val payload: String) {
  override fun toString(): String {
    return decryptString(byteArrayOf(), 119) + name + StringDecoder.decode(byteArrayOf(),
                21) + payload + ")"
  }
}
