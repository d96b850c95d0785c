package app.binding.feature.preference

import app.data.source.ConnectionRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigStoreTest {
    @After fun tearDown() { ConnectionRepository.session.policyConfig = null }

    // The int preference service reads the server's policy extras, falling back to the default.
    @Test fun getIntReadsTheRemoteConfig() {
        ConnectionRepository.session.policyConfig = ConnectionRepository.Policy(extras = mapOf("limit" to "7"))

        assertEquals(7, ConfigStore.getInt("limit", 1))
        assertEquals(1, ConfigStore.getInt("other", 1))
    }
}
