// Stand-in for sSiJ of com.tk.pws, the string-hiding runtime, which is not served here.
// It decodes nothing: it hands back the bytes as text with the number after them
// (equal calls give equal text, different numbers differ).
package com.tk.pws

object sSiJ {

    @JvmStatic
    fun o0O0O00(bytes: ByteArray, count: Int): String = String(bytes, Charsets.UTF_8) + count
}
