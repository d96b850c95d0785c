/*
 * Builds a ListViewModel through its factory and asks for page 2. Once the main looper has run, it
 * expects the pages value to be set and to report failure.
 */
package app.ui.list.viewmodel

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ListViewModelTest {

    @Test
    fun theTabPagesLoadThroughTheSessionsRepositoryAndFailWithoutOne() {
        val viewModel = ListViewModelFactory().create(ListViewModel::class.java)
        viewModel.loadPage(2)
        ShadowLooper.idleMainLooper()
        assertFalse(viewModel.pages.value!!.isSuccess())
    }
}
