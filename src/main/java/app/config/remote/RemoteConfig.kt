/*
 * Typed reads over ConfigReader.configMap, with every getter going through getRawValue and then
 * Kotlin's toXOrNull parsers. Unparsable text falls back to the caller's default. Booleans are
 * read as integers, and lists are parsed from JSON arrays with Gson. The trailing properties and
 * functions bind decoded keys to these readers with fixed defaults.
 */
package app.config.remote

import app.codec2.decryptString
import app.common.util.GsonUtils
import app.config.keys.ConfigKeys
import com.google.gson.reflect.TypeToken
import com.tk.pws.StringDecoder

/**
 * 远程配置统一访问入口
 *
 * 提供 String、Int、Long、Float、Double、Boolean、字符串列表、整型列表等类型的便捷读取方法。
 * 所有读取均基于 ConfigReader.configMap，列表配置通过 Gson 解析。
 */
object RemoteConfig {

    /**
     * 读取字符串配置值，不存在时返回空字符串
     */
    fun getRawValue(key: String): String {
        // The safe call covers a configMap that is still null as well as a missing key, and both
        // give "".
        return ConfigReader.configMap?.get(key) ?: ""
    }

    /**
     * 读取整型配置
     */
    fun getIntOrDefault(key: String, default: Int = 0): Int {
        // Empty or non-integer text such as "abc" or "1.5" gives null, so the default is returned.
        // Text such as "42" gives 42, and values outside Int range also fall back.
        return getRawValue(key).toIntOrNull() ?: default
    }

    /**
     * 读取长整型配置
     */
    fun getLongOrDefault(key: String, default: Long = 0L): Long {
        return getRawValue(key).toLongOrNull() ?: default
    }

    /**
     * 读取浮点型配置
     */
    fun getFloatOrDefault(key: String, default: Float = 0.0F): Float {
        return getRawValue(key).toFloatOrNull() ?: default
    }

    /**
     * 读取双精度浮点型配置
     */
    fun getDoubleOrDefault(key: String, default: Double = 0.0): Double {
        return getRawValue(key).toDoubleOrNull() ?: default
    }

    /**
     * 读取布尔配置
     * 按整型读取，非 0 表示 true
     */
    fun getBooleanOrDefault(key: String, default: Boolean = false): Boolean {
        // The Boolean default is mapped to 1 or 0 so a missing value keeps it. "2" or "-1" reads
        // as true, while "true" is not an integer and falls back to the default.
        return getIntOrDefault(key, if (default) 1 else 0) != 0
    }

    /**
     * 读取字符串列表配置（JSON 数组），值为空时返回 null
     */
    @Suppress("UNCHECKED_CAST")
    fun parseStringList(key: String): List<String>? {
        val rawValue = getRawValue(key)
        // A missing key never reaches Gson and yields null.
        if (rawValue.isEmpty()) return null
        // The anonymous TypeToken subclass keeps the generic List<String> type, which a plain
        // class literal would erase.
        val token = object : TypeToken<List<String>>() {}.type
        // A null parse result stays null through the nullable cast.
        return GsonUtils.fromJsonType(rawValue, token) as List<String>?
    }

    /**
     * 读取整型列表配置（JSON 数组），无法转换的元素记为 0
     */
    fun parseIntList(key: String): List<Int>? {
        // A missing list stays null. Elements "3" and "x" become 3 and 0.
        return parseStringList(key)?.map { it.toIntOrNull() ?: 0 }
    }

    // 以下为常用配置 Key 的便捷读取方法
    fun getLongValue(default: Long = 0L): Long =
        getLongOrDefault(decryptString(byteArrayOf(), 37), default)

    /**
     * A missing or unparsable value gives 60.
     */
    val intValue: Int get() = getIntOrDefault(decryptString(byteArrayOf(), 30), 60)

    /**
     * The default can be overridden by the caller and is 1.0F otherwise.
     */
    fun getFloatValue(default: Float = 1.0F): Float =
        getFloatOrDefault(decryptString(byteArrayOf(), 193), default)

    /**
     * Defaults to true, so a missing key reads as enabled.
     */
    val booleanValue: Boolean get() = getBooleanOrDefault(decryptString(byteArrayOf(), 168), true)

    fun getLongSetting(default: Long = 0L): Long =
        getLongOrDefault(decryptString(byteArrayOf(), 132), default)

    /**
     * Null when the key is missing.
     */
    val stringList: List<String>? get() = parseStringList(decryptString(byteArrayOf(), 236))

    fun getLongOption(default: Long = 0L): Long =
        getLongOrDefault(decryptString(byteArrayOf(), 1), default)

    /**
     * Defaults to false, unlike booleanValue.
     */
    val booleanOption: Boolean get() = getBooleanOrDefault(StringDecoder.decode(byteArrayOf(), 75), false)

    fun getIntOption(default: Int = 0): Int =
        getIntOrDefault(StringDecoder.decode(byteArrayOf(), 246), default)

    fun getFloatOption(default: Float = 0.0F): Float =
        getFloatOrDefault(StringDecoder.decode(byteArrayOf(), 39), default)

    /**
     * The key comes from ConfigKeys rather than a local decode.
     */
    val toggleValue: Boolean get() = getBooleanOrDefault(ConfigKeys.getToggleKey(), true)

    fun getLongParameter(default: Long = 0L): Long =
        getLongOrDefault(StringDecoder.decode(byteArrayOf(), 237), default)

    /**
     * Null when the key is missing or empty.
     */
    val stringListOption: List<String>? get() = parseStringList(decryptString(byteArrayOf(), 231))

    fun getLongEntry(default: Long = 0L): Long =
        getLongOrDefault(StringDecoder.decode(byteArrayOf(), 98), default)

    /**
     * Falls back to 5000 when the value is missing or unparsable.
     */
    val longLimit: Long get() = getLongOrDefault(StringDecoder.decode(byteArrayOf(), 125), 5000L)
}
