/*
 * Drives a paged wallpaper list for one selected category and reports each outcome through a
 * replaying shared flow. restoreSelectedItem takes the selection from the memory cache, publishes
 * it, shows 12 placeholders, then calls reset to request page 1. loadNextPage raises the page for
 * each further request. Each emitted state carries the load mode (0 first page, 1 next page, 2
 * placeholders) and a status (0 data, 1 failure, 2 nothing more).
 */
package app.binding.cp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.context2.AppLogger
import app.util.cache.MemoryCache
import app.viewmodel.ViewModelBase
import app.wallpaper.model.AdEntity
import app.wallpaper.model.CategoryEntity
import app.wallpaper.model.DetailEntity
import app.wallpaper.model.HomeEntity
import app.wallpaper.model2.WallpaperEntity
import app.wallpaper.model2.WallpaperStateEntity
import app.wallpaper.remote.WallpaperRepo
import com.ginkgo.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class CategoryViewModel : ViewModelBase() {
    /**
     * Set from the page field of the last successful response, then compared with loadedCount to
     * stop paging.
     */
    var totalCount: Int = 0
    var loadMode: Int = 0
    var selectedItem: DetailEntity? = null
    var loadedCount: Int = 0
    var page: Int = 1

    /**
     * Fixed grid rows; the AdEntity at index 4 sits between the category rows, so the list holds
     * mixed types.
     */
    val categories: ArrayList<Any> = arrayListOf(
        HomeEntity(arrayListOf(CategoryEntity(R.drawable.lds, "自然风景", "ziran"))),
        HomeEntity(arrayListOf(CategoryEntity(R.drawable.g2x, "生活气息", "shenghuo"))),
        HomeEntity(arrayListOf(CategoryEntity(R.drawable.wk7, "人生格言", "life"))),
        HomeEntity(arrayListOf(CategoryEntity(R.drawable.qsm, "商务人士", "buss"))),
        AdEntity(""),
        HomeEntity(arrayListOf(CategoryEntity(R.drawable.g4v, "简约大气", "easy"))),
        HomeEntity(arrayListOf(CategoryEntity(R.drawable.ueh, "俊男靓女", "man")))
    )

    /**
     * With replay = 1, a collector that subscribes late still receives the most recent state.
     */
    val events = MutableSharedFlow<WallpaperStateEntity>(replay = 1)
    val selectedLiveData = MutableLiveData<DetailEntity?>()

    fun getType(): String {
        // Returns the first entry of the selection's data, or an empty string when there is no
        // selection or no data.
        return selectedItem?.data?.get(0) ?: ""
    }

    fun reset() {
        // totalCount is left as is, which has no effect here because the limit check only applies
        // in mode 1.
        page = 1
        loadMode = 0
        loadedCount = 0
        loadImages()
    }

    fun loadImages() {
        // The request and every state change below run on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Example: with totalCount 30, pages of 12, 12 and 6 bring loadedCount to 30. The
                // next loadNextPage sets page 4 in mode 1, and the load stops here without a
                // request.
                if (canLoadMoreState()) {
                    AppLogger.logWarning("WpVm 超过总数量了")
                    events.tryEmit(WallpaperStateEntity(loadMode, 2))
                    return@launch
                }
                // Asks for 12 items per page. selectedItem must be set first, or the !! throws and
                // the catch reports a failure.
                val result = WallpaperRepo.loadCategories(selectedItem!!.data, page, 12)
                if (result.isSuccess) {
                    val entity = result.data
                    AppLogger.logWarning("WpVm ${entity.page} ${entity.list.size}")
                    totalCount = entity.page
                    if (!entity.list.isEmpty()) {
                        loadedCount += entity.list.size
                        events.tryEmit(WallpaperStateEntity(loadMode, 0, entity.list))
                    } else {
                        events.tryEmit(WallpaperStateEntity(loadMode, 2))
                    }
                } else {
                    AppLogger.logWarning("WpVm 加载失败 ${result.state}")
                    if (loadMode == 1) {
                        // Undoes the increment from loadNextPage, so a retry asks for the same
                        // page again.
                        page--
                    }
                    events.tryEmit(WallpaperStateEntity(loadMode, 1))
                }
            } catch (e: Exception) {
                AppLogger.logWarning("WpVm 加载失败 $e")
                if (loadMode == 1) {
                    page--
                }
                events.tryEmit(WallpaperStateEntity(loadMode, 1))
            }
        }
    }

    fun loadNextPage() {
        page++
        loadMode = 1
        loadImages()
    }

    fun canLoadMoreState(): Boolean {
        // True only for next-page loads, once the loaded count reaches the reported total.
        return loadedCount >= totalCount && loadMode == 1
    }

    fun emitPlaceholders() {
        val placeholders = ArrayList<WallpaperEntity>()
        // Twelve placeholders match the page size that loadImages requests.
        for (item in 0..11) {
            placeholders.add(WallpaperEntity("image", "", ""))
        }
        events.tryEmit(WallpaperStateEntity(2, data = placeholders))
    }

    fun restoreSelectedItem() {
        val storageItem = MemoryCache.getInstance().get("detail:b")
        if (storageItem is DetailEntity) {
            selectedItem = storageItem
        }
        selectedItem?.let {
            emitPlaceholders()
            // Setting value directly means this must be called on the main thread.
            selectedLiveData.value = it
            reset()
        }
    }
}
