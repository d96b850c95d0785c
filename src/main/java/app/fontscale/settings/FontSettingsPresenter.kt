package app.fontscale.settings

import androidx.fragment.app.Fragment
import app.codec2.decryptString
import app.core.model.ApiResponse
import app.core.model.ValueCallback2
import app.parcel.holder.ConfigHolder
import app.fontscale.settings.model.MediaCategory
import app.auth.model.MediaRecord
import app.info.device2.CachedValue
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
        return PageRouter()
    }

    override fun loadCategoryFonts(
        category: MediaCategory,
        page: Int,
        callback: ValueCallback2<ApiResponse<List<MediaRecord>>>
    ) {
        getValue().loadCategoryFonts(category, page, callback)
    }

    override fun createFragment(type: Int, name: String): Fragment {
        return getValue().createFragment(type, name)
    }

    override fun loadCategories(page: Int, callback: ValueCallback2<ApiResponse<List<MediaCategory>>>) {
        getValue().loadCategories(page, callback)
    }

    override fun isAvailable(): Boolean {
        return getValue().isAvailable()
    }

    override fun checkStatus(callback: ValueCallback2<Boolean>) {
        getValue().checkStatus(callback)
    }

    override fun isSupported(): Boolean {
        return getValue().isSupported()
    }

    override fun loadFonts(page: Int, callback: ValueCallback2<ApiResponse<List<MediaRecord>>>) {
        getValue().loadFonts(page, callback)
    }

    override fun isReady(): Boolean {
        return getValue().isReady()
    }

    override fun createFragmentByName(name: String, className: String): Fragment {
        ConfigHolder.logger.report(StringDecoder.decode(byteArrayOf(), 188), StringDecoder.decode(byteArrayOf(), 222))
        return getValue().createFragmentByName(name, className)
    }

    override fun downloadFontList(callback: ValueCallback2<ApiResponse<List<MediaRecord>>>) {
        ConfigHolder.logger.report(StringDecoder.decode(byteArrayOf(), 69), StringDecoder.decode(byteArrayOf(), 82))
        return this.getValue().downloadFontList(callback)
    }
}
