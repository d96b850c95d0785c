/*
 * Keeps one shared text size level (SMALL 1, MEDIUM 2 or LARGE 3) and publishes it, and the scale
 * factor that goes with it, as LiveData. The single instance reads the level from SettingsStore's
 * theme-mode setting when it is first created. setSizeIndex writes the level back there and into
 * the LiveData, so observers of both streams update. getPreviousIndex and setSizeIndex work with
 * an index one lower than the stored level.
 */
package app.core.common.text

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.settings.SettingsStore
import com.tk.pws.StringDecoder

class TextSizeManager private constructor() {

    private val mutableSizeLiveData =
        MutableLiveData<Int>()

    val sizeLiveData: LiveData<Int>
        get() = mutableSizeLiveData

    @get:JvmName("scaleLiveDataLazy")
    private val scaleLiveData: LiveData<Float> by lazy {
        // Built only on first request; it then follows every size change, e.g. level 2 maps to
        // 1.2f.
        Transformations.map(sizeLiveData, ::scaleForSize)
    }

    init {
        mutableSizeLiveData.value = loadSizeIndex()
    }

    private fun loadSizeIndex(): Int {
        val sizeIndex = SettingsStore.getInstance().getThemeMode()
        // Any stored value other than 1, 2 or 3 falls back to MEDIUM, e.g. 0 or 7 gives 2.
        return if (sizeIndex == SMALL
            || sizeIndex == MEDIUM
            || sizeIndex == LARGE
        ) {
            sizeIndex
        } else {
            MEDIUM
        }
    }

    fun getScaleLiveData(): LiveData<Float> {
        return scaleLiveData
    }

    fun getPreviousIndex(): Int {
        return loadSizeIndex() - 1
    }

    fun setSizeIndex(sizeIndex: Int) {
        // The caller passes the lower index, so 0 becomes stored level 1 (SMALL). There is no
        // range check here, but scaleForSize and loadSizeIndex treat unknown levels as MEDIUM.
        val newIndex = sizeIndex + 1
        SettingsStore.getInstance().setThemeMode(newIndex)

        mutableSizeLiveData.value = newIndex
    }

    fun scaleForSize(sizeIndex: Int): Float {
        return when (sizeIndex) {
            SMALL -> SCALE_SMALL
            MEDIUM -> SCALE_MEDIUM
            LARGE -> SCALE_LARGE
            else -> SCALE_MEDIUM
        }
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(
            byteArrayOf(), 90
        )

        const val SMALL = 1
        const val MEDIUM = 2
        const val LARGE = 3
        const val SCALE_SMALL = 1.0f
        const val SCALE_MEDIUM = 1.2f
        const val SCALE_LARGE = 1.3f

        private val instanceLazy: Lazy<TextSizeManager> = lazy { TextSizeManager() }

        private val manager: TextSizeManager
            get() = instanceLazy.value

        fun getInstance(): TextSizeManager {
            return manager
        }
    }
}
