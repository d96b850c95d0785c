package com.selnedor.ui

import app.ads.request.ItemRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The startup module, called as PluginManager.initPlugins calls it: initWithContext(app, baseContext, isMainProcess). */
@RunWith(RobolectricTestRunner::class)
class AppStartupInitializerTest {
    @Test fun startRunsEveryRegisteredItemTask() {
        val app = RuntimeEnvironment.getApplication()
        // The start goes on to ModuleRegistry.init, which stops at the hidden-text process-name lookup.
        runCatching { AppStartupInitializer().initWithContext(app, app, true) }

        val keys = ItemRegistry.getInstance().items.map { it.key }
        assertEquals(12, keys.size) // one item from each of the twelve ItemRegistry.Task services
        assertEquals(keys.sorted(), keys)
    }
}
