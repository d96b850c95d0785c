package app.notification.widget

import android.view.View
import android.widget.FrameLayout
import app.auth.model.MediaRecord
import app.common.util.AppContextHolder
import com.ginkgo.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A widget row whose item has no text shows the status line in place of an empty numbered row. */
@RunWith(RobolectricTestRunner::class)
class NotificationRemoteViewsTest {
    @Test fun anItemWithoutTextShowsTheStatusLine() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.initialize(app)
        val views = NotificationRemoteViews().apply { updateView(0, MediaRecord().apply { description = "" }, 1) }
        val row = views.apply(app, FrameLayout(app))

        assertEquals(View.GONE, row.findViewById<View>(R.id.y4c).visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.npt).visibility)
    }
}
