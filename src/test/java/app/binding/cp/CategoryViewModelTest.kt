package app.binding.cp

import app.util.cache.MemoryCache
import app.wallpaper.model.DetailEntity
import app.wallpaper.model2.WallpaperStateEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallpaper category screen (DetailFragment) and its view model: the chosen category is restored and shown as
 *  twelve placeholders while its first page loads; paging stops once every item is loaded; a failed page is asked again. */
@RunWith(RobolectricTestRunner::class)
class CategoryViewModelTest {
    private fun CategoryViewModel.next(action: Int): WallpaperStateEntity =
        runBlocking { withTimeout(10_000) { events.first { it.action == action } } }

    @Test fun restoredCategoryShowsPlaceholdersThenLoadsItsFirstPage() {
        val detail = DetailEntity("nature", listOf("ziran"))
        MemoryCache.getInstance().put("detail:b", detail)
        val vm = CategoryViewModel()
        val seen = mutableListOf<WallpaperStateEntity>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { vm.events.collect { seen += it } }

        vm.restoreSelectedItem()
        val loaded = vm.next(0)
        collector.cancel()

        assertEquals(detail, vm.selectedLiveData.value)
        assertEquals(2, seen[0].action)
        assertEquals(12, seen[0].data.size)
        // The page request has no server here (the region comes from settings the app lacks), so it reports failure.
        assertEquals(1, loaded.state)
        assertEquals(1, vm.page)
    }

    @Test fun pagingStopsOnceEveryItemIsLoaded() {
        val vm = CategoryViewModel().apply { totalCount = 24; loadedCount = 24 }
        vm.loadNextPage()
        assertEquals(WallpaperStateEntity(1, 2), vm.next(1))
    }

    @Test fun aFailedPageIsAskedAgain() {
        val vm = CategoryViewModel().apply { totalCount = 24; loadedCount = 12 }
        vm.loadNextPage()
        assertEquals(1, vm.next(1).state)
        assertEquals(1, vm.page)
    }
}
