package app.core

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * <pre>
 * Gson 持有者
 */
object GsonHolder {

    private var gsonCache: Gson? = null

    val gson: Gson
        get() = gsonCache ?: GsonBuilder().create()

    /**
     * 将对象转为 JSON 字符串
     *
     * @param client 要转换的对象
     *
     * @return 成功返回JSON字符串, 失败返回 null
     */
    fun toJson7(client: Any): String? {
        return try {
            gson.toJson(client)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
