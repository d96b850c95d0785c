package app.fontscale.settings

import androidx.appcompat.widget.fontscale.FontScaleManager
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import app.codec2.decryptString
import app.core.model.ApiResponse
import app.auth.model.ComponentCallback
import app.auth.model.MediaRecord
import app.auth.model.Placement
import app.auth.model.PluginState

/**
 * Font Settings State
 */
class FontSettingsState {

    companion object {
        @JvmField
        val TAG: String = decryptString(byteArrayOf(), 189)
        private val instanceLazy = lazy { FontSettingsState() }

        @JvmStatic
        fun getInstance(): FontSettingsState = instanceLazy.value
    }

    // Pending size level
    var pendingLevel: Int = 0

    // Current font placement
    var currentFont: Placement? = null

    val resultLiveData: MutableLiveData<ApiResponse<PluginState>> = MutableLiveData()

    // Font scale manager
    val fontScaleLiveData: MutableLiveData<Float> = FontScaleManager.Companion.getInstance().fontScaleLiveData

    var enabled: Boolean = true
    var showDialog: Boolean = true
    var cacheTimeoutMs: Long = 180000  // 3 minutes
    var autoApply: Boolean = true

    // Font settings data
    var minLevel: Int = 1
    var maxLevel: Int = 3
    var currentLevel: Int = 3
    var label: String = ""

    var listenersByKey: MutableMap<String, MutableList<ComponentCallback>> = ArrayMap<String, MutableList<ComponentCallback>>()
        private set

    /** The item type that the chat list moves to its top ([app.dispatch2.MessageBuilder.moveTypeToFront]); none is preferred. */
    fun preferredType(): Int = MediaRecord.TYPE_NONE

    fun getFontValue(): PluginState?{
        return this.resultLiveData.getValue()?.data
    }

    fun addListener(key: String, listener: ComponentCallback): FontSettingsState {
        listenersByKey.getOrPut(key) { ArrayList() }.add(listener)
        return this
    }

    fun getFontLevel(): Int {
        return FontScaleManager.Companion.getInstance().getFontLevel()
    }

    fun getListeners(key: String): MutableList<ComponentCallback>? {
        return listenersByKey[key]
    }

    fun removeListeners(key: String) {
        listenersByKey.remove(key)
    }

    fun withFontLevel(level: Int): FontSettingsState {
        FontScaleManager.Companion.getInstance().setFontLevel(level)
        return this
    }
}
