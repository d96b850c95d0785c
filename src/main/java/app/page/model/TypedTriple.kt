/*
 * Holds a triple of key, type and value strings, with hand-written equality, hashing and text form
 * that use all three fields, so equal triples hash alike.
 */
package app.page.model

import com.tk.pws.StringDecoder
import app.codec2.decryptString

data class TypedTriple(val key: String, val type: String, val value: String)
{
    override fun equals(other: Any?): Boolean
    {
        // 如果对象相同则返回真
        if (this === other) return true
        // 如果不是类实例则返回假
        if (other !is TypedTriple) return false
        // 比较所有属性是否相等
        if (this.key != other.key) return false
        if (this.type != other.type) return false
        return this.value == other.value
    }

    override fun hashCode(): Int {
        // 依赖属性生成哈希
        var result = key.hashCode()
        result = 31 * result + type.hashCode()
        // The hash folds key, type and value in that order with multiplier 31, so swapping type
        // and value generally yields a different hash.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        // 返回格式化字符串
        return StringDecoder.decode(byteArrayOf(), 122) + key +
            decryptString(byteArrayOf(), 126) + type +
            decryptString(byteArrayOf(), 73) + value + ")"
    }

}
