package com.calrinex.ui.activity

import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's fragment container: with no page in its extras it has nothing to show and closes. */
@RunWith(RobolectricTestRunner::class)
class ContainerActivityTest {
    @Test fun containerWithoutAPageCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
        assertTrue(Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get().isFinishing)
    }
}
