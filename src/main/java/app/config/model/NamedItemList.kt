/*
 * Groups a name and display label with an optional list of StepTask steps, which defaults to null
 * when omitted.
 */
package app.config.model

import com.tk.pws.StringDecoder

/**
 * 命名项目列表配置
 */
data class NamedItemList(
    val name: String,
    val label: String,
    val items: List<StepTask>? = null
) {

    /**
     * Each field follows a decoded label fragment; a missing items list is appended as null.
     */
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode3(byteArrayOf(), 204))
            append(name)
            append(StringDecoder.decode3(byteArrayOf(), 55))
            append(label)
            append(StringDecoder.decode3(byteArrayOf(), 64))
            append(items)
            append(")")
        }
    }

}
