package app.session

import android.os.Looper
import app.config.remote.PolicyConfig
import app.fontscale.settings.FontSettingsState
import app.net.flow.FlowChangesHandler
import app.net.response.ApiResponse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Content config: each session the network layer hands on fills the content state that the feeds wait for, with a plain state when the session holds no ad options. */
@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {
    @Test fun sessionFillsContentState() {
        val state = FontSettingsState.getInstance()
        state.resultLiveData.value = null
        SessionManager.getInstance().start()
        FlowChangesHandler.getInstance().sessionLiveData.value = ApiResponse(200, "", PolicyConfig())
        shadowOf(Looper.getMainLooper()).idle()

        val result = state.resultLiveData.value
        assertNotNull(result)
        assertTrue(result!!.isSuccess())
        assertNotNull(state.getFontValue())
    }
}
