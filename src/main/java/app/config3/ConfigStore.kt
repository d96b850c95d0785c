/*
 * Singleton Logger whose value starts as a decoded string.
 */
package app.config3

import app.log.core.Logger
import com.tk.pws.StringDecoder

object ConfigStore : Logger() {
  override var value: String = StringDecoder.decode(byteArrayOf(), 250)
}
