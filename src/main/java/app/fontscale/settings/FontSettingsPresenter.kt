package app.fontscale.settings

import androidx.fragment.app.Fragment
import app.codec2.decryptString
import app.core.model.ApiResponse
import app.core.model.ValueCallback2
import app.parcel.holder.ConfigHolder
import app.fontscale.settings.model.MediaCategory
import app.auth.model.MediaRecord
import app.info.device2.CachedValue
import app.constant.PageBridge
import com.tk.pws.StringDecoder

/**
 * Font Settings Presenter
 * Forwards every [FragmentFactory] call to the value built by [createValue].
 */
class FontSettingsPresenter private constructor() : CachedValue<FragmentFactory>(), FragmentFactory {

    companion object {
        @JvmField
        val TAG: String = decryptString(byteArrayOf(), 48)
        private val instanceLazy = lazy { FontSettingsPresenter() }

        @JvmStatic
        fun getInstance(): FontSettingsPresenter = instanceLazy.value
    }

    override fun createValue(): FragmentFactory {
        return PageBridge()
    }

    override fun queryMediaRecords(
        category: MediaCategory,
        page: Int,
        callback: ValueCallback2<ApiResponse<List<MediaRecord>>>
    ) {
        value.queryMediaRecords(category, page, callback)
    }

    override fun createFragment(type: Int, name: String): Fragment {
        return value.createFragment(type, name)
    }

    override fun fetchPairs(page: Int, callback: ValueCallback2<ApiResponse<List<MediaCategory>>>) {
        value.fetchPairs(page, callback)
    }

    override fun isWidgetEnabled(): Boolean {
        return value.isWidgetEnabled()
    }

    override fun checkEnabled(callback: ValueCallback2<Boolean>) {
        value.checkEnabled(callback)
    }

    override fun isLegacy(): Boolean {
        return value.isLegacy()
    }

    override fun fetchRecords(page: Int, callback: ValueCallback2<ApiResponse<List<MediaRecord>>>) {
        value.fetchRecords(page, callback)
    }

    override fun isLoaded(): Boolean {
        return value.isLoaded()
    }

    override fun createFragmentByName(name: String, className: String): Fragment {
        ConfigHolder.logger.report(StringDecoder.decode(byteArrayOf(), 188), StringDecoder.decode(byteArrayOf(), 222))
        return value.createFragmentByName(name, className)
    }

    override fun fetchAllRecords(callback: ValueCallback2<ApiResponse<List<MediaRecord>>>) {
        ConfigHolder.logger.report(StringDecoder.decode(byteArrayOf(), 69), StringDecoder.decode(byteArrayOf(), 82))
        return this.value.fetchAllRecords(callback)
    }
}
