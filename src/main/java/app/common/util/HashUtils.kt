/*
 * Hashes a string with one of three MessageDigest algorithms, each selected by a name decoded at
 * run time, and renders the digest as hex through toHexString. The three hash methods differ only
 * in which decoder and argument supply that name. Input bytes come from Kotlin's UTF-8
 * toByteArray(). Any failure, such as an unrecognised algorithm name, is printed, and the method
 * returns the initial "" result.
 */
package app.common.util

import app.codec2.decryptString
import com.tk.pws.StringDecoder
import java.security.MessageDigest

object HashUtils {
    fun hashStringFirst(input: String): String {
        var result = ""
        try {
            val digest = MessageDigest.getInstance(
                decryptString(byteArrayOf(), 107)
            )
            result = toHexString(digest.digest(input.toByteArray()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun hashStringSecond(input: String): String {
        var result = ""
        try {
            val digest = MessageDigest.getInstance(
                StringDecoder.decode(byteArrayOf(), 237)
            )
            result = toHexString(digest.digest(input.toByteArray()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun hashStringThird(input: String): String {
        var result = ""
        try {
            val digest =
                MessageDigest.getInstance(
                    StringDecoder.decode(byteArrayOf(), 16)
                )
            result = toHexString(digest.digest(input.toByteArray()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun toHexString(digest: ByteArray): String {
        val hexString = StringBuilder()
        for (i in digest.indices) {
            // Masking with 0xFF maps negative bytes into 0..255, so the byte -1 becomes "ff"
            // rather than "ffffffff".
            val hex = Integer.toHexString(0xFF and digest[i].toInt())
            // Values below 16 produce a single hex digit (10 gives "a"). For those, a decoded
            // string is appended before the digit.
            if (hex.length < 2) {
                hexString.append(
                    StringDecoder.decode(byteArrayOf(), 190)
                )
            }
            hexString.append(hex)
        }
        return hexString.toString()
    }
}
