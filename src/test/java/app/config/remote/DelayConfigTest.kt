package app.config.remote

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DelayConfigTest {
    // The remote config gives each rank range as "from-to" with its delay.
    @Test fun eachRankRangeMapsToItsDelay() {
        val config = Gson().fromJson("""{"delayRank":[{"rank":"1-10","delay":"5"},{"rank":"11-50","delay":"30"}]}""", DelayConfig::class.java)

        assertEquals(hashMapOf(Pair(1L, 10L) to 5L, Pair(11L, 50L) to 30L), config.toRankMap())
    }
}
