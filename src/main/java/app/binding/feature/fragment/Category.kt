/*
 * Closed set of categories keyed by an integer type; the single default uses type 0.
 */
package app.binding.feature.fragment

import com.tk.pws.StringDecoder

// 只保存类型编号，名称参数不会被存储
sealed class Category(val type: Int, displayName: String) {
    object DefaultCategory : Category(0, StringDecoder.decode(byteArrayOf(), 242))
}
