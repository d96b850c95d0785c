/*
 * Holds one mutable refresh interval, 600,000 ms (10 × 60 × 1000) by default, in a single lazily
 * created instance shared by all getInstance() callers.
 */
package app.widget.config

import com.tk.pws.StringDecoder

/**
 * 刷新间隔配置
 */
class RefreshConfig {
    /**
     * 刷新间隔 (毫秒)
     * 默认为10分钟
     */
    var refreshIntervalMs: Long = 10 * 60 * 1000L

    companion object {
        // 单例实例
        private val instanceLazy = kotlin.lazy { RefreshConfig() }

        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 99)

        /**
         * 获取配置管理器单例
         */
        @JvmStatic
        fun getInstance(): RefreshConfig {
            // kotlin.lazy defaults to synchronized mode, so concurrent first calls still create
            // only one instance.
            return instanceLazy.value
        }
    }
}
