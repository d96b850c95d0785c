// Stand-in for ByteStringDecoder of the string-hiding runtime, which is not in the tree.
// It decodes nothing: it hands back the bytes (as bytes or as text) with the number after them
// (equal calls give equal results, different numbers differ).
package app.codec2

object ByteStringDecoder {

    @JvmStatic
    fun decode(bytes: ByteArray, count: Int): ByteArray = (String(bytes, Charsets.UTF_8) + count).toByteArray(Charsets.UTF_8)

    @JvmStatic
    fun decryptString(bytes: ByteArray, count: Int): String = String(bytes, Charsets.UTF_8) + count
}
