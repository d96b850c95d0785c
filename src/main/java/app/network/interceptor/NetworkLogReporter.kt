/*
 * Implements TimingInterceptor.Reporter so that each timed request becomes one log line and one
 * analytics event. The code branches on whether an error was passed: the success path logs at info
 * level, and the failure path logs at error level and adds the error text to the event. A tagged
 * logger is created on every call, and no state is kept between calls.
 */
package app.network.interceptor

import app.analytics.log.Tracker
import app.codec2.decryptString
import app.log.Logger
import app.log.TagLogger
import com.tk.pws.StringDecoder

class NetworkLogReporter : TimingInterceptor.Reporter {

    override fun report(path: String, statusCode: Int, elapsedMillis: Long, error: Throwable?) {
        // A null error arrives only for a successful HTTP response; a non-null one covers both an
        // unsuccessful HTTP status and a request that threw, where statusCode is 0.
        if (error == null) {
            val tag = TagLogger.instance().createNamed(StringDecoder.decode(byteArrayOf(), 218))
            Logger.logInfo(tag, StringDecoder.decode(byteArrayOf(), 176), "[$path" + StringDecoder.decode(byteArrayOf(), 45) + statusCode +
                    StringDecoder.decode(byteArrayOf(), 134) + elapsedMillis+ decryptString(byteArrayOf(), 152))
            // The second entry's value is a fixed decoded string rather than request data; status
            // and elapsed time are turned into strings because the map holds strings.
            Tracker.instance().logEvent(decryptString(byteArrayOf(), 41), mapOf(decryptString(byteArrayOf(), 254) to path,
                StringDecoder.decode(byteArrayOf(), 214) to decryptString(byteArrayOf(), 151),
                StringDecoder.decode(byteArrayOf(), 48) to statusCode.toString(),
                StringDecoder.decode(byteArrayOf(), 110) to elapsedMillis.toString()
            ))
        } else {
            val tag = TagLogger.instance().createNamed(StringDecoder.decode(byteArrayOf(), 176))
            Logger.logError(tag, decryptString(byteArrayOf(), 210), "[$path" + decryptString(byteArrayOf(), 104) + statusCode +
                    StringDecoder.decode(byteArrayOf(), 97) + elapsedMillis + decryptString(byteArrayOf(), 121) + error + ")")
            // Adds a fifth entry with error.toString(), which for exceptions built by
            // TimingInterceptor carries the message parsed from the response body.
            Tracker.instance().logEvent(decryptString(byteArrayOf(), 166), mapOf(StringDecoder.decode(byteArrayOf(), 1) to path,
                StringDecoder.decode(byteArrayOf(), 154) to decryptString(byteArrayOf(), 226),
                StringDecoder.decode(byteArrayOf(), 237) to statusCode.toString(),
                decryptString(byteArrayOf(), 182) to elapsedMillis.toString(),
                decryptString(byteArrayOf(), 13) to error.toString()
            ))
        }
    }
}
