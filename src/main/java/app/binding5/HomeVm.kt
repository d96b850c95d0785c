/*
 * Keeps wallpaper lists keyed by request tag in one LiveData map, shared by whoever obtains this
 * view model. loadData first posts placeholder entries with empty covers so the list can show
 * loading cells. fetchWallpapers then loads the real list on the IO dispatcher and posts it under
 * the same tag. A cached list whose first cover is empty counts as placeholders only, so it is
 * fetched again.
 */
package app.binding5

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.context2.AppLogger
import app.viewmodel.ViewModelBase
import app.wallpaper.model.RequestEntity
import app.wallpaper.model2.WallpaperEntity
import app.wallpaper.remote.WallpaperRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeVm : ViewModelBase() {
    val results = MutableLiveData<HashMap<String, List<WallpaperEntity>>>()

    fun createPlaceholders(count: Int): List<WallpaperEntity> {
        return ArrayList<WallpaperEntity>().apply {
            repeat(count) {
                add(WallpaperEntity("image", "", ""))
            }
        }
    }

    fun fetchWallpapers(data: RequestEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val list = WallpaperRepo.loadCategories(data.list, 1, data.size)
                val wallpapers = list.data.list
                if (list.isSuccess && wallpapers.isNotEmpty()) {
                    // Each post replaces the whole map with a one-tag map, so lists held under
                    // other tags are dropped; a failed or empty response posts nothing and leaves
                    // the placeholders showing.
                    results.postValue(hashMapOf(data.tag to wallpapers))
                }
            } catch (e: Exception) {
                AppLogger.logWarning("HomeVm $e")
            }
        }
    }

    fun loadData(data: RequestEntity) {
        val cachedData = results.value
        val wallpapers = cachedData?.get(data.tag)
        if (wallpapers == null) {
            val placeholders = createPlaceholders(data.size)
            results.postValue(hashMapOf(data.tag to placeholders))
            fetchWallpapers(data)
        } else if (wallpapers[0].cover.isEmpty()) {
            // Only placeholders are cached, load the real list
            fetchWallpapers(data)
        } else {
            // Assigning the same cached map again makes observers receive it once more.
            results.value = cachedData
        }
    }

}
