package app.databinding.mapper.main

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebTargetTest {
    // A target whose url is not set yet is equal to another such target, so a set holds it as one.
    @Test fun aTargetWithoutUrlGoesIntoASet() {
        val targets = hashSetOf(WebTarget())

        assertTrue(WebTarget() in targets)
    }
}
