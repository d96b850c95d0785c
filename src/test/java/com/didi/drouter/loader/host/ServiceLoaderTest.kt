package com.didi.drouter.loader.host

import app.ad.slot.video.VideoAdSlot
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
}
