/*
 * Wraps a token string; toString puts decoded text before it and ")" after it.
 */
package app.config3

import com.tk.pws.StringDecoder

data class SessionToken(val token: String) {
  override fun toString(): String {
    return StringDecoder.decode(byteArrayOf(), 7) + token + ")"
  }
}
