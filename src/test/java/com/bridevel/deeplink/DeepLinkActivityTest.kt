package com.bridevel.deeplink

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Deep links: a link without a path opens nothing and the link screen closes at once. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {
    @Test fun linkWithoutPathCloses() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("ginkgo://open"))
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }
}
