/*
 * Resolves WidgetService from the manifest, checks that it requires BIND_REMOTEVIEWS, and hands
 * two items to SimpleAppWidget. It then drives the service's view factory the way a host does:
 * onCreate, then count, then getViewAt for each position. Each RemoteViews is applied into a
 * FrameLayout so the rows' views can be inspected.
 */
package com.app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.auth.model.MediaRecord
import app.common.util.AppContextHolder
import com.ginkgo.android.R
import com.ixbevia.SimpleAppWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The widget's list: the host binds WidgetService with the intent ClockWidgetViews sets as the list's adapter, and
 *  the factory shows the widget's items as numbered rows, the first starred, and the status line after them. */
@RunWith(RobolectricTestRunner::class)
class WidgetServiceTest {
    @Test fun theHostBindsTheServiceAndItsRowsShowTheWidgetsItems() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.initialize(app)
        val intent = Intent(app, WidgetService::class.java)
        // The intent's data is set to its own intent-scheme URI, the form given to adapter intents
        // so that filterEquals can tell them apart.
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
        assertEquals(android.Manifest.permission.BIND_REMOTEVIEWS,
            app.packageManager.resolveService(intent, 0)!!.serviceInfo.permission)
        // The items are set before the service is built and its factory is created.
        SimpleAppWidget.setItems(listOf(MediaRecord().apply { description = "first" }, MediaRecord().apply { description = "second" }))

        val factory = Robolectric.buildService(WidgetService::class.java, intent).create().get().onGetViewFactory(intent)
        factory.onCreate()
        // For two items, count is three: two item rows and then the status row, as the checks on
        // rows 0 to 2 show.
        val rows = (0 until factory.count).map { factory.getViewAt(it).apply(app, FrameLayout(app)) }

        // y4c shows on both item rows but not on the status row.
        assertEquals(listOf(true, true, false), rows.take(3).map { it.findViewById<View>(R.id.y4c).visibility == View.VISIBLE })
        // Each item row's text starts with its 1-based number and ends with the item's
        // description.
        assertTrue(rows[0].findViewById<TextView>(R.id.j8w).text.startsWith("1") && rows[0].findViewById<TextView>(R.id.j8w).text.endsWith("first"))
        assertTrue(rows[1].findViewById<TextView>(R.id.j8w).text.startsWith("2") && rows[1].findViewById<TextView>(R.id.j8w).text.endsWith("second"))
        // zru shows only on the first row, which is the starred one.
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.take(2).map { it.findViewById<View>(R.id.zru).visibility })
        // npt shows on the third row, which is the status line.
        assertEquals(View.VISIBLE, rows[2].findViewById<View>(R.id.npt).visibility)
    }
}
