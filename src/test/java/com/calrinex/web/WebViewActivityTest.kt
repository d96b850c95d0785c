package com.calrinex.web

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The web page screen: opened with no page handed to it, it closes instead of showing a blank page. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    @Test fun withoutPageItCloses() {
        assertTrue(Robolectric.buildActivity(WebViewActivity::class.java).setup().get().isFinishing)
    }
}
