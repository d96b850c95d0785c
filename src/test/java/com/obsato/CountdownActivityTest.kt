package com.obsato

import app.helpers.ThemeUtils
import com.ginkgo.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The countdown screen colours its status bar with the accent of the app's theme (attribute brs). */
@RunWith(RobolectricTestRunner::class)
class CountdownActivityTest {
    // Attached with the theme the manifest gives it; its onCreate stops first at the hidden tag of its layout ml.
    @Test fun theScreenTakesTheThemeAccent() {
        val activity = Robolectric.buildActivity(CountdownActivity::class.java).get()
        assertEquals(activity.getColor(R.color.app_accent), ThemeUtils.getAccentColor(activity))
    }
}
