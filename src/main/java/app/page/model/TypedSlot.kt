/*
 * Pairs a slot index with a TypedTriple and carries a mutable count and an optional flag, with
 * hand-written equality, hashing and text form.
 */
package app.page.model

import app.core.model.Slot
import com.tk.pws.StringDecoder

data class TypedSlot(val index: Int, val type: TypedTriple)
{
    var count = 0
    var flag: Slot<Boolean>? = null
    override fun equals(other: Any?): Boolean
    {
        // 如果对象相同则返回真
        if (this === other) return true
        // 如果不是类实例则返回假
        if (other !is TypedSlot) return false
        // 比较所有属性是否相等
        if (this.index != other.index) return false
        return this.type == other.type
    }

    override fun hashCode(): Int
    {
        // 依赖属性生成哈希
        var result = index
        // The hash mixes only index and type, as equals does, so count and flag never change it;
        // for example, index 2 gives 62 + type.hashCode().
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String
    {
        // 返回格式化字符串
        return StringDecoder.decode(byteArrayOf(), 168) + index +
            StringDecoder.decode(byteArrayOf(), 83) + type + ")"
    }

}
