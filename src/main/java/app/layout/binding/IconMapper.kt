/*
 * Maps an item name to a drawable resource id by comparing it against a fixed series of decoded
 * strings; both adapters call it while binding, so it runs once per bound item.
 */
package app.layout.binding

import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import com.tk.pws.StringCipher

object IconMapper {
    /**
     * Sentinel for an unmatched name; both adapters pass the result to setImageResource without
     * checking for it.
     */
    private const val UNKNOWN_ICON = -1

    /**
     * 根据名称返回对应的图标资源，未匹配时返回 -1
     */
    fun resolveIcon(name: String): Int {
        // Branches are tried top to bottom: each key is decoded only when reached, the comparison
        // is string equality, and the first equal key wins, so if two keys decode to the same text
        // the later branch is never taken.
        return when (name) {
            StringDecoder.decode(byteArrayOf(), 47) -> R.drawable.y3s
            StringCipher.decryptString(byteArrayOf(), 226) -> R.drawable.fo9
            StringCipher.decryptString(byteArrayOf(), 154) -> R.drawable.ctj
            StringDecoder.decode(byteArrayOf(), 20) -> R.drawable.yby
            StringCipher.decryptString(byteArrayOf(), 244) -> R.drawable.wxs
            StringDecoder.decode(byteArrayOf(), 200) -> R.drawable.o9z
            StringDecoder.decode(byteArrayOf(), 13) -> R.drawable.m_x
            StringDecoder.decode(byteArrayOf(), 237) -> R.drawable.fm9
            StringCipher.decryptString(byteArrayOf(), 184) -> R.drawable.dk6
            StringCipher.decryptString(byteArrayOf(), 81) -> R.drawable.lhv
            StringDecoder.decode(byteArrayOf(), 144) -> R.drawable.y8n
            StringCipher.decryptString(byteArrayOf(), 31) -> R.drawable.hr1
            StringCipher.decryptString(byteArrayOf(), 251) -> R.drawable.syt
            StringDecoder.decode(byteArrayOf(), 173) -> R.drawable.v34
            StringCipher.decryptString(byteArrayOf(), 29) -> R.drawable.o_l
            StringCipher.decryptString(byteArrayOf(), 78) -> R.drawable.o8t
            StringDecoder.decode(byteArrayOf(), 43) -> R.drawable.zu8
            StringDecoder.decode(byteArrayOf(), 116) -> R.drawable.eu8
            StringCipher.decryptString(byteArrayOf(), 148) -> R.drawable.iws
            StringDecoder.decode(byteArrayOf(), 50) -> R.drawable.m17
            StringCipher.decryptString(byteArrayOf(), 56) -> R.drawable.zz_
            StringDecoder.decode(byteArrayOf(), 35) -> R.drawable.oa5
            StringDecoder.decode(byteArrayOf(), 63) -> R.drawable.hhl
            StringCipher.decryptString(byteArrayOf(), 186) -> R.drawable.dv
            StringDecoder.decode(byteArrayOf(), 101) -> R.drawable.scf
            StringDecoder.decode(byteArrayOf(), 177) -> R.drawable.r1g
            StringCipher.decryptString(byteArrayOf(), 80) -> R.drawable.fi9
            // A name equal to none of the 28 keys, for example one differing only in letter case,
            // falls through to the else branch after every key has been decoded.
            StringDecoder.decode(byteArrayOf(), 181) -> R.drawable.cki
            else -> UNKNOWN_ICON
        }
    }
}
