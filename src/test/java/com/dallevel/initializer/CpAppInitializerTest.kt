package com.dallevel.initializer

import android.content.ContextWrapper
import app.core.base.context.AppContextHolder
import app.monitor.core.CacheMarker
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** androidx.startup (InitializationProvider in the manifest) runs CpAppInitializer as the app starts: it files the Application
 *  for the app's code and takes the agreement state (CacheMarker) as the debug switch. */
@RunWith(RobolectricTestRunner::class)
class CpAppInitializerTest {
    @After fun tearDown() {
        CacheMarker.setPersistent(false)
        AppContextHolder.isDebugEnabled = false
    }

    // AppInitializer calls create(context) with the Application. It keeps what it ran for the whole process, so the
    // provider's own run is in ForegroundStateTest, and these tests call create as it does.
    @Test fun createFilesTheApplicationAndTakesTheAgreementAsDebugSwitch() {
        val app = RuntimeEnvironment.getApplication()
        CacheMarker.setPersistent(true)

        assertTrue(CpAppInitializer().create(app))

        assertSame(app, AppContextHolder.application)
        assertTrue(AppContextHolder.isDebugEnabled)
    }

    @Test fun aContextThatIsNotTheApplicationChangesNothing() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(CpAppInitializer().create(app))
        CacheMarker.setPersistent(true)

        assertTrue(CpAppInitializer().create(ContextWrapper(app)))

        assertFalse(AppContextHolder.isDebugEnabled)
        assertSame(app, AppContextHolder.application)
    }
}
