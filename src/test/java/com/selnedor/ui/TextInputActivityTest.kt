package com.selnedor.ui

import android.content.Intent
import android.widget.EditText
import app.codec2.decryptString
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

/** The widget's text box: opened with the widget's text (under the key ClockWidgetViews puts it), it shows that text,
 *  and what is typed becomes the widget's title when done, and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class TextInputActivityTest {
    @Test fun typedTextBecomesTheWidgetsTitle() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.initialize(app)
        val activity = Robolectric.buildActivity(TextInputActivity::class.java,
            Intent(app, TextInputActivity::class.java).putExtra(decryptString(byteArrayOf(), 35), "old")).setup().get()
        val input = activity.findViewById<EditText>(R.id.widget_text)
        assertEquals("old", input.text.toString())

        input.setText(" weather today ")
        activity.findViewById<android.view.View>(R.id.widget_text_done).performClick()

        assertEquals("weather today", SimpleAppWidget.getState().getTitle())
        assertTrue(activity.isFinishing)
    }
}
