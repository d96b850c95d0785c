// Stand-in for StringCipher of com.tk.pws, the string-hiding runtime, which is not served here.
// It decodes nothing: each member hands back the bytes as text with the number after them
// (equal calls give equal text, different numbers differ); text without a number comes back as it is.
package com.tk.pws

object StringCipher {

    private fun text(bytes: ByteArray, count: Int): String = String(bytes, Charsets.UTF_8) + count

    @JvmStatic
    fun decode(bytes: ByteArray, count: Int): String = text(bytes, count)

    @JvmStatic
    fun decrypt(bytes: ByteArray, count: Int): String = text(bytes, count)

    @JvmStatic
    fun decryptString(bytes: ByteArray, count: Int): String = text(bytes, count)

    @JvmStatic
    fun decryptString(text: String): String = text
}
