/*
 * Registers a SettingsBridge named after a label's platform in ResourceRegistry. It then checks
 * that PolicyGate.shouldBlock lets the label through and passes that same label to the bridge's
 * setListener.
 */
package app.lifecycle.core.observer

import ads.base.ResourceRegistry
import app.ad.listener.AdHandle
import app.ads.core.SettingsBridge
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.LabelTriple
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ad policy gate: a label whose platform bridge is registered passes, and the bridge is handed the label. */
@RunWith(RobolectricTestRunner::class)
class PolicyGateTest {
    @Test fun registeredPlatformPassesAndGetsTheLabel() {
        val label = LabelTriple("gate_test_platform", "slot", "type")
        var heard: LabelTriple? = null
        val bridge = object : SettingsBridge {
            override fun createHandler(event: EventRecord?): AdHandle? = null
            override fun getName() = "gate_test_platform"
            override fun setListener(listener: LabelTriple?) { heard = listener }
        }
        ResourceRegistry.getInstance().register(bridge)
        try {
            assertFalse(PolicyGate.shouldBlock(label))
            assertSame(label, heard)
        } finally {
            // Removing the bridge in finally keeps the shared registry from carrying it into other
            // tests, even when an assertion fails.
            ResourceRegistry.getInstance().remove(bridge)
        }
    }
}
