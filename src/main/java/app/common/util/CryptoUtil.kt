/*
 * Encrypts and decrypts text with a javax.crypto cipher, taking a string key and IV and exchanging
 * ciphertext as Base64 without line breaks. Both directions fit key and IV to BLOCK_SIZE
 * characters with normalizeTo16, build the key with makeKey and run one Cipher.doFinal. The object
 * holds only constants, so calls may come in any order.
 */
package app.common.util

import android.util.Base64
import app.codec2.decryptString
import com.tk.pws.StringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtil {

    /**
     * Every conversion between strings and bytes uses this charset, so the two sides of a round
     * trip must agree on it.
     */
    private val CHARSET: Charset = Charset.forName(
        StringDecoder.decode(byteArrayOf(), 107)
    )

    private const val BLOCK_SIZE = 16
    val CONST_TEXT_0: String = StringDecoder.decode(byteArrayOf(), 173)
    private val CONST_TEXT_1: String = decryptString(byteArrayOf(), 10)
    private val CONST_TEXT_2: String = decryptString(byteArrayOf(), 17)
    private val CONST_TEXT_3: String = decryptString(byteArrayOf(), 69)


    /**
     * The key's byte length, and so the key size the cipher sees, depends on how CHARSET encodes
     * the padded string.
     */
    private fun makeKey(key: String): SecretKeySpec {
        val padKey = padTo(key, BLOCK_SIZE, StringDecoder.decode(byteArrayOf(), 181))
        val bytes = padKey.toByteArray(CHARSET)
        return SecretKeySpec(bytes, StringDecoder.decode(byteArrayOf(), 8))
    }


    /**
     * Longer input keeps only its first 16 characters, so a 20-character key drops characters 16
     * to 19; shorter input is padded until its length is 16.
     */
    private fun normalizeTo16(value: String): String {
        return when {
            value.length > BLOCK_SIZE -> value.substring(0, BLOCK_SIZE)
            value.length < BLOCK_SIZE -> {
                val builder = StringBuilder(value)
                while (builder.length != BLOCK_SIZE) {
                    builder.append(StringDecoder.decode(byteArrayOf(), 231))
                }
                builder.toString()
            }
            else -> value
        }
    }


    fun encrypt(text: String, key: String, iv: String): String {
        val bytes = text.toByteArray(CHARSET)
        return encryptBytes(bytes, key, iv)
    }


    /**
     * On any exception the stack trace is printed and an empty array is encoded, giving an empty
     * Base64 string.
     */
    fun encryptBytes(data: ByteArray, key: String, iv: String): String {
        val encrypted = try {
            val keySpec = makeKey(normalizeTo16(key))
            val cipher = Cipher.getInstance(decryptString(byteArrayOf(), 83))
            val ivSpec = IvParameterSpec(normalizeTo16(iv).toByteArray(CHARSET))
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            cipher.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
            ByteArray(0)
        }
        return encodeBase64(encrypted)

    }


    /**
     * If decryption throws, the stack trace is printed and the input bytes themselves are decoded
     * with CHARSET as the result.
     */
    fun decryptBytes(data: ByteArray, key: String, iv: String): String {
        val decrypted = try {
            val keySpec = makeKey(normalizeTo16(key))
            val cipher = Cipher.getInstance(decryptString(byteArrayOf(), 23))
            val ivSpec = IvParameterSpec(normalizeTo16(iv).toByteArray(CHARSET))
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            cipher.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
            data
        }
        return String(decrypted, CHARSET)
    }


    fun decrypt(text: String, key: String, iv: String): String {
        return decryptBytes(decodeBase64(text), key, iv)
    }

    // ====== Base64 утилиты ======

    private fun decodeBase64(encoded: String): ByteArray =
        Base64.decode(encoded, Base64.NO_WRAP)


    private fun encodeBase64(data: ByteArray): String =
        Base64.encodeToString(data, Base64.NO_WRAP)


    /**
     * Appends pad once per missing character, so "ab" with target 4 and pad "x" becomes "abxx";
     * longer strings come back unchanged.
     */
    private fun padTo(s: String, targetLength: Int, pad: String): String {
        var result = s
        if (s.length < targetLength) {
            val builder = StringBuilder(s)
            val need = targetLength - s.length
            repeat(need) { builder.append(pad) }
            result = builder.toString()
        }
        return result
    }
}
