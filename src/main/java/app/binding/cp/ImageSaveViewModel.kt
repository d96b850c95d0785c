/*
 * Loads the bitmap for a wallpaper entity restored from MemoryCache and either applies it or, on
 * matching ROMs in mode 1, saves it to a Uri and passes an Intent to the registered callback, with
 * progress reported through stateLiveData. restoreState must run before saveImage, because it is
 * the only place item is set. The Intent callback should be registered before a mode 1 save, since
 * the default callback does nothing.
 */
package app.binding.cp

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.cp.tracker.TypeTracker
import app.context2.AppLogger
import app.databinding.core.RomUtils
import app.util.cache.MemoryCache
import app.viewmodel.ViewModelBase
import app.wallpaper.model.LoadState
import app.wallpaper.model2.WallpaperEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageSaveViewModel : ViewModelBase() {
    val itemLiveData = MutableLiveData<WallpaperEntity>()
    val stateLiveData = MutableLiveData<LoadState>()
    private var callback: (Intent) -> Unit = {}
    fun saveImage(context: Context, mode: Int) {
        // Without a restored entity, FAIL is set synchronously and no load starts.
        val item = item ?: run {
            stateLiveData.value = LoadState.FAIL
            return
        }
        WallpaperHelper.loadBitmap(
            context = context,
            url = item.url,
        ) { state: LoadState, bitmap: Bitmap? ->
            when (state) {
                LoadState.LOADING -> stateLiveData.postValue(state)
                LoadState.FAIL -> stateLiveData.postValue(state)
                // This branch runs on an IO coroutine, so states are posted rather than set; modes
                // 0 and 2 always apply directly, and mode 1 does so only off matching ROMs.
                LoadState.SUCCESS -> viewModelScope.launch(Dispatchers.IO) {
                    bitmap?.also { bitmap ->
                        if (mode == 0 || mode == 2) {
                            stateLiveData.postValue(WallpaperHelper.setWallpaper(context, bitmap, mode))
                        } else if (mode == 1) {
                            // On matching ROMs the image is handed over through an intent instead of being saved directly
                            if (RomUtils.isMatchingRom()) {
                                // A failed save or a failed Intent build posts FAIL and skips the
                                // remaining steps.
                                val imageUri = WallpaperHelper.saveBitmapToUri(bitmap) ?: return@also stateLiveData.postValue(LoadState.FAIL)
                                onImageUriReady(imageUri)
                                val wallpaperIntent = WallpaperHelper.createXiaomiIntent(imageUri) ?: return@also stateLiveData.postValue(LoadState.FAIL)
                                callback(wallpaperIntent)
                                // NONE is posted because the Intent receiver, not this code,
                                // finishes applying the wallpaper.
                                stateLiveData.postValue(LoadState.NONE)
                            } else {
                                stateLiveData.postValue(WallpaperHelper.setWallpaper(context, bitmap, mode))

                            }
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    fun onImageUriReady(imageUri: Uri) {
    }

    private var item: WallpaperEntity? = null
    val isImageType: Boolean get() = item?.type == "image"
    var type = ""
        private set
    fun setPickerVisible(visible: Boolean) {
    }

    fun setOnIntentCallback(callback: (Intent) -> Unit) {
        this.callback = callback
    }

    fun restoreState() {
        val memoryCache = MemoryCache.getInstance()
        val item_ = (memoryCache.get("bbq") as? WallpaperEntity)
        // A missing or non-String value leaves type empty, and that is still passed to
        // TypeTracker.
        type = memoryCache.get(":type") as? String ?: ""
        // A missing cache entry keeps any earlier item, so itemLiveData emits that item again.
        item_?.also {
            item = it
        }
        item?.also {
            itemLiveData.value = it
            AppLogger.logWarning("PreVm $it")
        }
        TypeTracker.onTypeChanged(type)
    }
}
