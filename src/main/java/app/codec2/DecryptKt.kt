@file:JvmName("DecryptKt")

package app.codec2

import com.tk.pws.StringDecoder

// Decodes the bytes first, then decrypts the result with the given key
fun decryptString(src: ByteArray, offset: Int): String {
    val b: ByteArray = ByteStringDecoder.decode(src, 0)

    return StringDecoder.decrypt(b, offset)
}
