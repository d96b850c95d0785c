package app.state

import app.codec2.decryptString
import com.tk.pws.StringDecoder

/**
 * 文本状态类
 * 用于管理加载状态和文本显示
 * 
 * @property visible 可见性状态
 * @property text 显示文本
 */
data class TextState(

    var visible: Boolean,
    var text: String = ""
) {
    override fun toString(): String = decryptString(byteArrayOf(), 100) + visible + StringDecoder.decode(byteArrayOf(), 183) + text + ")"
}
