/*
 * Polls an ItemListViewModel built by ItemViewModelFactory until its scan publishes items and its
 * finish callback fires. It then checks that the result succeeded and carries data.
 */
package app.items.viewmodel

import android.os.Looper
import org.robolectric.RobolectricTestRunner
import app.ui.base6.useTestApplication
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItemListViewModelTest {

    @Test
    fun theScanGivesTheConnectionAndThenReportsItsEnd() {
        useTestApplication()
        val model = ItemViewModelFactory().create(ItemListViewModel::class.java)
        var finished = false
        // The loop runs up to 500 rounds of 10 ms, about five seconds. Each round runs pending
        // main-looper work, and onFinished is registered again while finished is still false.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (model.items.value != null) {
                model.onFinished { finished = true }
                if (finished) break
            }
            Thread.sleep(10)
        }
        val result = model.items.value
        assertNotNull(result)
        assertTrue(result.toString(), result!!.isSuccess() && result.data != null)
        assertTrue(finished)
    }
}
