/*
 * Keeps one replaceable telemetry config, built at construction with an endpoint and a single host
 * from StringCipher and StringDecoder calls.
 */
package app.telemetry.session

import com.tk.pws.StringCipher
import app.telemetry.config.TelemetryConfig
import com.tk.pws.StringDecoder

class SessionHolder {
  var config: TelemetryConfig = TelemetryConfig.Builder()
    .withEndpoint(endpoint = StringCipher.decryptString(byteArrayOf(), 113))
    .withHosts(hosts = listOf(StringDecoder.decodeString(byteArrayOf(), 2)))
    .build()

  fun options(): TelemetryConfig = config
}
