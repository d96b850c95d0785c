package app.binding.feature.fragment

import com.tk.pws.StringDecoder

/**
 * 提供者类型，携带类型名称
 */
sealed class ProviderType(val value: String) {
    /**
     * 默认提供者类型
     */
    object DefaultProvider : ProviderType(StringDecoder.decode(byteArrayOf(), 20))
}
