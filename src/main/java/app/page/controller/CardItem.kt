/*
 * Holds the data for one card: layout type, texts, image source, host view and position are fixed
 * at construction, while indices, click listener, view factory, tag and extras can be set
 * afterwards. Extras go in through putExtra and come out through getExtra by string key. The
 * companion object supplies layout-type constants and the extra-key strings, which are computed
 * once.
 */
package app.page.controller

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.tk.pws.StringCipher
import app.core.model.BiCallback
import com.tk.pws.StringDecoder

/**
 * 卡片数据模型
 *
 * 字段说明：
 *   viewType     — 卡片排版类型，TYPE_SMALL / TYPE_MEDIUM / TYPE_LARGE / TYPE_XLARGE
 *   title        — 主标题
 *   subtitle     — 副标题 / 描述
 *   anchorView   — 当前卡片的宿主 View
 *   position     — 卡片位置
 *   labels       — 标签列表（可为 null）
 *   imageUrl     — 图片 URL
 *   caption      — 图片说明文字
 *   thumbnail    — 本地 Bitmap 缩略图（可为 null）
 */
data class CardItem(
    val viewType: Int,
    val title: String,
    val subtitle: String,
    /** 当前卡片的整个 View */
    val anchorView: View,
    val position: Int,
    val labels: List<String>?,
    /** 图片 URL */
    val imageUrl: String,
    /** 图片说明文字，与 imageUrl 配合使用 */
    val caption: String,
    /** 本地缩略图 */
    val thumbnail: Bitmap?
) {
    /**
     * Declared in the class body, not the constructor, so this and every later var are left out of
     * the data class's equals, hashCode, toString and copy.
     */
    var itemIndex: Int = 0

    var pageIndex: Int = 0

    /** 卡片外部点击监听器 */
    var clickListener: View.OnClickListener? = null

    /** 自定义 View 工厂 */
    var viewFactory: BiCallback<ViewGroup, List<View>>? = null

    /** 附加键值对数据，首次写入时创建 */
    private var extras: MutableMap<String, Any>? = null

    /** 该卡片的标识，方便外部在回调里区分是哪张卡片 */
    var tag: String = ""

    /**
     * The map is created only on the first write, so a card with no extras holds no map; writing
     * an existing key replaces its value.
     */
    fun putExtra(key: String, value: Any) {
        var map = extras
        if (map == null) {
            map = HashMap()
            extras = map
        }
        map[key] = value
    }

    /**
     * Returns null both before any extra is stored and for an absent key, so callers cannot tell
     * these cases apart.
     */
    fun getExtra(key: String): Any? = extras?.get(key)

    companion object {
        // The four layout types run from 1 to 4; the constructor does not check that viewType is
        // one of them.
        const val TYPE_SMALL: Int = 1
        const val TYPE_MEDIUM: Int = 2
        const val TYPE_LARGE: Int = 3
        const val TYPE_XLARGE: Int = 4

        // JvmField exposes each key to Java as a plain static field.
        @JvmField
        val EXTRA_KEY_FIRST: String = StringCipher.decryptString(byteArrayOf(), 39)
        @JvmField
        val EXTRA_KEY_SECOND: String = StringCipher.decryptString(byteArrayOf(), 30)
        @JvmField
        val EXTRA_KEY_THIRD: String = StringCipher.decryptString(byteArrayOf(), 167)
        @JvmField
        val EXTRA_KEY_FOURTH: String = StringCipher.decryptString(byteArrayOf(), 215)
        @JvmField
        val EXTRA_KEY_FIFTH: String = StringDecoder.decode(byteArrayOf(), 24)
        @JvmField
        val EXTRA_KEY_SIXTH: String = StringDecoder.decode(byteArrayOf(), 156)
        @JvmField
        val EXTRA_KEY_SEVENTH: String = StringCipher.decryptString(byteArrayOf(), 249)
        @JvmField
        val EXTRA_KEY_EIGHTH: String = StringCipher.decryptString(byteArrayOf(), 147)
        @JvmField
        val EXTRA_KEY_NINTH: String = StringCipher.decryptString(byteArrayOf(), 53)
    }
}
