/*
 * Checks that StartupRecorder times each web engine startup step from its mark call to its record
 * call. Robolectric's paused main looper advances the clock by exact amounts with idleFor, so the
 * stored durations are exactly 120 and 30 ms under the "loadClass_time" and "startImpl_time" keys.
 */
package app.timing.dispatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web engine's startup steps are timed from their start mark to their record call and reported together. */
@RunWith(RobolectricTestRunner.class)
public class StartupRecorderTest {
    @Test
    public void eachStepReportsTheTimeBetweenItsMarkAndItsRecord() {
        StartupRecorder.markLoadClassStart();
        shadowOf(Looper.getMainLooper()).idleFor(120, TimeUnit.MILLISECONDS);
        StartupRecorder.recordLoadClassTime();
        // The second mark comes after the first record, so only the following 30 ms count toward
        // startImpl_time.
        StartupRecorder.markStartImpl();
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.MILLISECONDS);
        StartupRecorder.recordStartImplTime();

        assertEquals(Long.valueOf(120), StartupRecorder.getSdkStartupTime().get("loadClass_time"));
        assertEquals(Long.valueOf(30), StartupRecorder.getSdkStartupTime().get("startImpl_time"));
    }
}
