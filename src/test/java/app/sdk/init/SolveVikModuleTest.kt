package app.sdk.init

import ad.ob.loader.NativeExpressLoader
import app.ad.feed.model.AdDrawSession
import android.content.Context
import com.bytedance.sdk.dp.utils.InnerManager
import com.nativekv.NativeKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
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

    // Once the SDK has its context, init moves its legacy guide preferences into its key-value store and drops
    // the legacy files; the moved values stay.
    @Test
    fun initMovesTheLegacyGuidePreferencesIntoTheKeyValueStore() = assertInitMovesTheGuidePreferences(RuntimeEnvironment.getApplication())

    // On a first start the SDK has no context yet when init begins; the legacy guide preferences are moved all the same.
    @Test
    fun aFirstStartMovesTheLegacyGuidePreferencesIntoTheKeyValueStore() = assertInitMovesTheGuidePreferences(null)

    private fun assertInitMovesTheGuidePreferences(sdkContext: Context?) {
        val app = RuntimeEnvironment.getApplication()
        InnerManager.setContext(sdkContext)
        NativeKV.initialize(app)
        app.getSharedPreferences("solvevik_guide", Context.MODE_PRIVATE).edit().putBoolean("seen", true).commit()

        SolveVikModule().initialize(app)

        assertTrue(NativeKV.mmkvWithID("solvevik_guide").getBoolean("seen", false))
    }
}
