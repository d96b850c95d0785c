/*
 * Reads flags and a selected-id list from ConfigLoader, and lazily provides a ViewModelState
 * obtained through ClassLoaderHelper. When a key is missing, the flag defaults to true and the
 * list to empty.
 */
package app.config2

import app.binding.core.contract.constants.ConfigLoader
import app.binding.core.contract.constants.ResourceKeys
import app.binding.feature.state.ViewModelState
import app.codec2.decryptString
import app.provider.ClassLoaderHelper
import app.ui.drawable.logInfo
import com.tk.pws.StringDecoder

object ConfigStore {
    /**
     * Created on first use by getSettings or isAllowed, not when the object loads.
     */
    private val instanceLazy = lazy {
        ClassLoaderHelper.getOrCreate(ViewModelState::class.java)
    }

    init {
        // Decoded once when the object is initialised; the result is not kept.
        StringDecoder.decode(byteArrayOf(), 194)
    }

    fun isEnabled(): Boolean {
        // A stored value of another type makes the cast throw; a missing value yields true.
        val value = ConfigLoader.get(ResourceKeys.firstKey) as Boolean? ?: true
        logInfo(this, decryptString(byteArrayOf(), 226) + value)
        return value
    }

    fun getSelectedIds(): List<Int> =
        ConfigLoader.get(ResourceKeys.thirdKey) as List<Int>? ?: emptyList()

    /**
     * Null settings count as allowed, matching the true default in isEnabled.
     */
    fun isAllowed(): Boolean = getSettings()?.isReady() ?: true

    fun getSettings(): ViewModelState? = instanceLazy.value
}
