package app.battery.clean.task

import androidx.fragment.app.Fragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Two battery modules that ModuleManager registers: SplashFeature's boost steps and ColoredHintPage's promo card. */
@RunWith(RobolectricTestRunner::class)
class BatteryModulePagesTest {
    // ModuleManager's init stops at ColoredHintPage.getModule (hidden colour): modules made directly.
    @Test fun splashFeatureBoostStepsRunInTurnAndEachAnswersDone() {
        val steps = SplashFeature().getExtension().items!!
        val done = runBlocking { steps.map { it.action() } }

        assertEquals(listOf(true, true, true), done)
    }

    // The promo card's dismiss is forwarded with the back-button flag always false, and only once.
    @Test fun coloredHintPageForwardsTheCardDismissWithTheSecondFlagFalse() {
        val got = mutableListOf<Triple<Fragment, Boolean, Boolean>>()
        val card = ColoredHintPage().fragmentForFilter { f, hide, swipe -> got += Triple(f, hide, swipe) }

        (card as app.ui.promo.card.PromoCardFragment).dismissWith(sure = true, success = true)
        card.dismissWith(sure = true, success = false)

        assertEquals(1, got.size)
        assertSame(card, got[0].first)
        assertEquals(false, got[0].second)
        assertEquals(true, got[0].third)
    }
}
