/*
 * Maps an ad platform string to a drawable resource ID in four sizes, plus a variant that yields
 * no icon. Each sized lookup is a Kotlin when whose branch keys are produced at call time by
 * StringDecoder.decode or StringDecryptor.decryptString, each given a byte array and an integer.
 * The input is compared against each result by string equality. Large and medium lookups use one
 * set of drawables and fall back to R.drawable.ri1, while small and compact use a largely shared
 * set and fall back to R.drawable.ycp. The object holds no state, so its functions can be called
 * in any order.
 */
package app.weather.ui.placeholder.model

import androidx.annotation.DrawableRes
import com.tk.pws.StringCipher as StringDecryptor
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

object AdSlot2 {
    /**
     * 根据传入的类型获取大尺寸图标，未匹配时返回默认图标
     */
    @DrawableRes
    @JvmStatic
    fun getLargeIcon(adPlatform: String): Int {
        // Branches are tested top to bottom and the first key equal to adPlatform wins, so a key
        // string produced by two branches resolves to the earlier one. A string that matches
        // nothing runs all twenty key calls before reaching else.
        return when (adPlatform) {
            StringDecoder.decode(byteArrayOf(), 255) -> R.drawable.qol
            StringDecryptor.decryptString(byteArrayOf(), 154) -> R.drawable.j5b
            StringDecoder.decode(byteArrayOf(), 167) -> R.drawable.liw
            StringDecryptor.decryptString(byteArrayOf(), 200) -> R.drawable.sgv
            StringDecoder.decode(byteArrayOf(), 5) -> R.drawable.p6t
            StringDecoder.decode(byteArrayOf(), 153) -> R.drawable.vn3
            StringDecoder.decode(byteArrayOf(), 128) -> R.drawable.hek
            StringDecryptor.decryptString(byteArrayOf(), 151) -> R.drawable.jlu
            // Several keys share one drawable: this key and the one above both give
            // R.drawable.jlu.
            StringDecoder.decode(byteArrayOf(), 165) -> R.drawable.jlu
            StringDecryptor.decryptString(byteArrayOf(), 199) -> R.drawable.gzh
            StringDecryptor.decryptString(byteArrayOf(), 154) -> R.drawable.r8
            StringDecoder.decode(byteArrayOf(), 162) -> R.drawable.zqv
            StringDecoder.decode(byteArrayOf(), 178) -> R.drawable.ri1
            StringDecoder.decode(byteArrayOf(), 126) -> R.drawable.kvl
            StringDecoder.decode(byteArrayOf(), 108) -> R.drawable.bno
            // R.drawable.ri1 is also the else result, so to the caller, matching this key looks
            // the same as matching nothing.
            StringDecoder.decode(byteArrayOf(), 19) -> R.drawable.ri1
            StringDecoder.decode(byteArrayOf(), 14) -> R.drawable.krn
            StringDecryptor.decryptString(byteArrayOf(), 144) -> R.drawable.tnp
            StringDecryptor.decryptString(byteArrayOf(), 6) -> R.drawable.cnr
            StringDecryptor.decryptString(byteArrayOf(), 48) -> R.drawable.e7i
            else -> R.drawable.ri1
        }
    }
    /**
     * 根据传入的类型获取小尺寸图标，未匹配时返回默认图标
     */
    @DrawableRes
    @JvmStatic
    fun getSmallIcon(adPlatform: String): Int {
        // Uses the same first-match order as the large lookup, but with different result drawables
        // and R.drawable.ycp instead of ri1 as the fallback.
        return when (adPlatform) {
            StringDecoder.decode(byteArrayOf(), 7) -> R.drawable.ruv
            StringDecryptor.decryptString(byteArrayOf(), 163) -> R.drawable.sk8
            StringDecryptor.decryptString(byteArrayOf(), 220) -> R.drawable.dgf
            StringDecryptor.decryptString(byteArrayOf(), 26) -> R.drawable.i3x
            StringDecoder.decode(byteArrayOf(), 82) -> R.drawable.i9b
            StringDecoder.decode(byteArrayOf(), 43) -> R.drawable.gm4
            StringDecryptor.decryptString(byteArrayOf(), 204) -> R.drawable.h9n
            StringDecoder.decode(byteArrayOf(), 156) -> R.drawable.xlj
            StringDecryptor.decryptString(byteArrayOf(), 31) -> R.drawable.xlj
            StringDecryptor.decryptString(byteArrayOf(), 212) -> R.drawable.rsc
            StringDecoder.decode(byteArrayOf(), 48) -> R.drawable.qwx
            StringDecryptor.decryptString(byteArrayOf(), 19) -> R.drawable.meb
            StringDecoder.decode(byteArrayOf(), 190) -> R.drawable.ycp
            StringDecoder.decode(byteArrayOf(), 224) -> R.drawable.psg
            StringDecoder.decode(byteArrayOf(), 254) -> R.drawable.k7h
            // Like the else branch, this key yields R.drawable.ycp.
            StringDecryptor.decryptString(byteArrayOf(), 96) -> R.drawable.ycp
            StringDecoder.decode(byteArrayOf(), 226) -> R.drawable.q64
            StringDecoder.decode(byteArrayOf(), 77) -> R.drawable.epw
            StringDecryptor.decryptString(byteArrayOf(), 217) -> R.drawable.o2g
            StringDecoder.decode(byteArrayOf(), 19) -> R.drawable.nq0
            else -> R.drawable.ycp
        }
    }
    /**
     * 根据传入的类型获取中等尺寸图标，未匹配时返回默认图标
     */
    @DrawableRes
    @JvmStatic
    fun getMediumIcon(adPlatform: String): Int {
        // The keys are computed with different integers from the large lookup, but each result
        // drawable sits at the same position as in getLargeIcon, including the paired jlu branches
        // and both ri1 branches.
        return when (adPlatform) {
            StringDecoder.decode(byteArrayOf(), 47) -> R.drawable.qol
            StringDecryptor.decryptString(byteArrayOf(), 96) -> R.drawable.j5b
            StringDecoder.decode(byteArrayOf(), 166) -> R.drawable.liw
            StringDecryptor.decryptString(byteArrayOf(), 213) -> R.drawable.sgv
            StringDecoder.decode(byteArrayOf(), 86) -> R.drawable.p6t
            StringDecoder.decode(byteArrayOf(), 80) -> R.drawable.vn3
            StringDecryptor.decryptString(byteArrayOf(), 47) -> R.drawable.hek
            StringDecoder.decode(byteArrayOf(), 195) -> R.drawable.jlu
            StringDecoder.decode(byteArrayOf(), 204) -> R.drawable.jlu
            StringDecryptor.decryptString(byteArrayOf(), 169) -> R.drawable.gzh
            StringDecoder.decode(byteArrayOf(), 40) -> R.drawable.r8
            StringDecryptor.decryptString(byteArrayOf(), 169) -> R.drawable.zqv
            StringDecryptor.decryptString(byteArrayOf(), 52) -> R.drawable.ri1
            StringDecryptor.decryptString(byteArrayOf(), 167) -> R.drawable.kvl
            StringDecryptor.decryptString(byteArrayOf(), 125) -> R.drawable.bno
            StringDecoder.decode(byteArrayOf(), 16) -> R.drawable.ri1
            StringDecryptor.decryptString(byteArrayOf(), 7) -> R.drawable.krn
            StringDecryptor.decryptString(byteArrayOf(), 17) -> R.drawable.tnp
            StringDecoder.decode(byteArrayOf(), 74) -> R.drawable.cnr
            StringDecoder.decode(byteArrayOf(), 120) -> R.drawable.e7i
            else -> R.drawable.ri1
        }
    }
    /**
     * 根据传入的类型获取紧凑型图标，未匹配时返回默认图标
     */
    @DrawableRes
    @JvmStatic
    fun getCompactIcon(adPlatform: String): Int {
        // Matches getSmallIcon position by position except for two drawables: R.drawable.q7n takes
        // the place of xlj, and R.drawable.kpl takes the place of ycp. The fallback is still
        // R.drawable.ycp.
        return when (adPlatform) {
            StringDecryptor.decryptString(byteArrayOf(), 101) -> R.drawable.ruv
            StringDecryptor.decryptString(byteArrayOf(), 28) -> R.drawable.sk8
            StringDecoder.decode(byteArrayOf(), 160) -> R.drawable.dgf
            StringDecoder.decode(byteArrayOf(), 102) -> R.drawable.i3x
            StringDecoder.decode(byteArrayOf(), 95) -> R.drawable.i9b
            StringDecoder.decode(byteArrayOf(), 176) -> R.drawable.gm4
            StringDecoder.decode(byteArrayOf(), 131) -> R.drawable.h9n
            StringDecryptor.decryptString(byteArrayOf(), 114) -> R.drawable.q7n
            StringDecoder.decode(byteArrayOf(), 137) -> R.drawable.q7n
            StringDecryptor.decryptString(byteArrayOf(), 92) -> R.drawable.rsc
            StringDecoder.decode(byteArrayOf(), 22) -> R.drawable.qwx
            StringDecoder.decode(byteArrayOf(), 129) -> R.drawable.meb
            StringDecoder.decode(byteArrayOf(), 180) -> R.drawable.kpl
            StringDecryptor.decryptString(byteArrayOf(), 250) -> R.drawable.psg
            StringDecryptor.decryptString(byteArrayOf(), 53) -> R.drawable.k7h
            StringDecryptor.decryptString(byteArrayOf(), 99) -> R.drawable.kpl
            StringDecoder.decode(byteArrayOf(), 32) -> R.drawable.q64
            StringDecryptor.decryptString(byteArrayOf(), 177) -> R.drawable.epw
            StringDecoder.decode(byteArrayOf(), 77) -> R.drawable.o2g
            StringDecryptor.decryptString(byteArrayOf(), 157) -> R.drawable.nq0
            else -> R.drawable.ycp
        }
    }
    /**
     * 无论传入什么类型都返回 0（不显示图标）
     */
    @DrawableRes
    @JvmStatic
    fun getEmptyIcon(adPlatform: String): Int {
        // Returns 0, which Android never assigns as a resource ID, so it means no drawable. The
        // argument is ignored, and the function keeps the same String-to-Int shape as the sized
        // lookups.
        return 0
    }
}
