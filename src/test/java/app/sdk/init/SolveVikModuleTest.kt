package app.sdk.init

import ad.ob.loader.NativeExpressLoader
import app.ad.feed.model.AdDrawSession
import com.bytedance.sdk.dp.utils.InnerManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's content SDK init runs the SDK's own initialiser, which hands the SDK its context. */
@RunWith(RobolectricTestRunner::class)
class SolveVikModuleTest {
    @Test
    fun initGivesTheContentSdkItsContext() {
        InnerManager.setContext(null)
        val module = SolveVikModule()
        module.initialize(RuntimeEnvironment.getApplication())
        assertSame(RuntimeEnvironment.getApplication(), InnerManager.getContext())
        // The config file's name is hidden text, so the config check fails and init reports failure.
        assertEquals(false, module.initState.value)
        // A feed ad loader sized from the screen no longer meets a null context.
        NativeExpressLoader(AdDrawSession.create("feed")).loadNativeExpressAd()
    }
}
