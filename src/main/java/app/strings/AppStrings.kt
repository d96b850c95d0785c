package app.strings

import com.tk.pws.StringDecoder

/** The usage limiter's keys and log texts (hidden text, through the app's decoder). */
object AppStrings {
    fun decodeStoreKey(): String = StringDecoder.decode(byteArrayOf(), 1)
    fun decodeLimitKey(): String = StringDecoder.decode(byteArrayOf(), 2)
    fun decodeTrialLabel(): String = StringDecoder.decode(byteArrayOf(), 3)
    fun decodeMissingConfigMessage(): String = StringDecoder.decode(byteArrayOf(), 4)
    fun decodeNoTrialMessage(): String = StringDecoder.decode(byteArrayOf(), 5)
    fun decodeDailyLimitLabel(): String = StringDecoder.decode(byteArrayOf(), 6)
    fun decodeCounterResetMessage(): String = StringDecoder.decode(byteArrayOf(), 7)
}
