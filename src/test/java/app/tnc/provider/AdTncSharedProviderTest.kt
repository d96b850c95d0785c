package app.tnc.provider

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ad SDK's shared settings provider from the manifest: a value written through it is read back by key. */
@RunWith(RobolectricTestRunner::class)
class AdTncSharedProviderTest {
    @Test fun aWrittenValueIsReadBackAndAMissingKeyGivesTheDefault() {
        Robolectric.setupContentProvider(AdTncSharedProvider::class.java) // as the system creates the manifest's provider
        val context = RuntimeEnvironment.getApplication()

        AdTncSharedProvider.newWriter(context).putString("host", "a").apply()

        assertEquals("a", AdTncSharedProvider.getReader(context).readValue("host", "none"))
        assertEquals("none", AdTncSharedProvider.getReader(context).readValue("other", "none"))
    }
}
