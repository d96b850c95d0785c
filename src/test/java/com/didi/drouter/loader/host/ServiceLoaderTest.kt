package com.didi.drouter.loader.host

import app.ad.config.AdConfigService
import app.ad.slot.video.VideoAdSlot
import app.core.service.model.Initializable
import com.didi.drouter.api.DRouter
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import app.ads.VideoAdController
import com.didi.drouter.store.RouterMeta
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The host service table, filled as DRouter's RouterStore fills it: the ad controller is filed as the cached video ad slot. */
@RunWith(RobolectricTestRunner::class)
class ServiceLoaderTest {
    @Test fun theVideoAdControllerIsTheCachedVideoAdSlot() {
        val metas = HashMap<Class<*>, MutableSet<RouterMeta>>()
        ServiceLoader().load(metas)

        val meta = metas[VideoAdController::class.java]!!.single()
        assertSame(VideoAdSlot::class.java, meta.routerClass)
        assertEquals(2, meta.cache)
    }

    // DRouter's RouterStore loads the host's RouterLoader, then its ServiceLoader, on the first lookup.
    @Test fun drouterFindsTheHostServicesOnItsFirstLookup() {
        DRouter.init(RuntimeEnvironment.getApplication())
        assertTrue(DRouter.build(Initializable::class.java).getAllServiceClass().any { it.name == AdConfigService::class.java.name })
        // ModuleRegistry's start modules include the ad part's SDK initialisers.
        val starts = DRouter.build(app.init3.SdkInitializer::class.java).getAllServiceClass().map { it.name }
        assertTrue(starts.containsAll(listOf("app.ad.init.AdSdkInitializer", "app.ad.service.splash.AdSdkInitializer", "app.ad.service.AdModule", "app.ad.core.nativeexpress.AdSlot2")))
    }
}
