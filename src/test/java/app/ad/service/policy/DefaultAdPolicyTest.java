/*
 * Tests DefaultAdPolicy.INSTANCE as a gate that holds posted load tasks until setReady(true), then
 * runs them on the main looper. Because the instance is shared, each test begins by resetting it
 * with setReady(false).
 */
package app.ad.service.policy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class DefaultAdPolicyTest {

    @Test
    public void loadsWaitForTheSdkInitThenRunAtOnce() {
        DefaultAdPolicy gate = DefaultAdPolicy.INSTANCE;
        gate.setReady(false);
        AtomicInteger loads = new AtomicInteger();

        gate.post(loads::incrementAndGet);
        ShadowLooper.idleMainLooper();
        assertEquals(0, loads.get());

        // Switching to ready releases the held task on the next looper run. Tasks posted after
        // that run on their own looper turn.
        gate.setReady(true);
        ShadowLooper.idleMainLooper();
        assertEquals(1, loads.get());

        gate.post(loads::incrementAndGet);
        ShadowLooper.idleMainLooper();
        assertEquals(2, loads.get());
    }

    @Test
    public void aFailedInitKeepsLoadsWaiting() {
        DefaultAdPolicy gate = DefaultAdPolicy.INSTANCE;
        gate.setReady(false);
        AtomicInteger loads = new AtomicInteger();

        gate.post(loads::incrementAndGet);
        // A second not-ready call, as after a failed init, leaves the queued task held.
        gate.setReady(false);
        ShadowLooper.idleMainLooper();
        assertEquals(0, loads.get());
    }
}
