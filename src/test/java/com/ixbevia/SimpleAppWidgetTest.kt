/*
 * Checks that the manifest registers exactly one receiver for the widget update broadcast, that it
 * is SimpleAppWidget, and that its provider info names a layout with the expected views. It reads
 * the provider XML to get initialLayout, then inflates that layout through RemoteViews the way a
 * host would.
 */
package com.ixbevia

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import com.ginkgo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.xmlpull.v1.XmlPullParser

/** The home-screen widget as the system finds it: the manifest's provider and its info, whose initial layout the host
 *  shows and whose views ClockWidgetViews fills (its update itself stops at the hidden weekday names, README). */
@RunWith(RobolectricTestRunner::class)
class SimpleAppWidgetTest {
    @Test fun theHostFindsTheProviderAndShowsItsInitialLayout() {
        val app = RuntimeEnvironment.getApplication()
        // single() fails when no receiver, or more than one, answers the update action in this
        // package; GET_META_DATA is needed so that loadXmlMetaData below finds the provider entry.
        val receiver = app.packageManager.queryBroadcastReceivers(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName), PackageManager.GET_META_DATA
        ).single().activityInfo
        assertEquals(SimpleAppWidget::class.java.name, receiver.name)

        val info = receiver.loadXmlMetaData(app.packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)
        // Skips past the document start to the root element, whose attributes are read next.
        while (info.next() != XmlPullParser.START_TAG) continue
        // Falls back to 0 when the attribute is missing, and RemoteViews then cannot inflate.
        val layout = info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)

        // The FrameLayout serves only as the parent for layout params; apply returns the inflated
        // root.
        val shown = RemoteViews(app.packageName, layout).apply(app, FrameLayout(app))
        // The is check is also false for null, so a missing id fails the same way a wrong type
        // does.
        listOf(R.id.s49, R.id.gef, R.id.cof, R.id.pap).forEach { assertTrue(shown.findViewById<android.view.View>(it) is TextView) }
        listOf(R.id.gpt, R.id.m_j).forEach { assertTrue(shown.findViewById<android.view.View>(it) is ImageView) }
        assertTrue(shown.findViewById<android.view.View>(R.id.uzt) is AbsListView)
    }
}
