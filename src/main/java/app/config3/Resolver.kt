/*
 * Contract for resolving a host by resolution type, with the outcome reported as a ResolveResult.
 */
package app.config3

import com.tk.pws.StringDecoder

/**
 * 地址解析接口
 */
interface Resolver {

    /**
     * Resolve outcome; the shared SUCCESS instance uses code 0.
     */
    class ResolveResult(val success: Boolean, val code: Int, val message: String) {
        companion object {
            @JvmStatic
            val SUCCESS: ResolveResult = ResolveResult(true, 0, "")

            /**
             * Shared failure instance with code 1 and a decoded message.
             */
            @JvmStatic
            val FAILURE: ResolveResult = ResolveResult(
                false, 1, StringDecoder.decode(byteArrayOf(), 222)
            )
        }
    }

    /**
     * 解析地址
     *
     * @param host 域名
     * @param resType 解析类型
     * @param dnsResultMap 解析结果
     */
    fun resolve(host: String, resType: String, dnsResultMap: Map<String, Any>): ResolveResult
}
