/*
 * One test builds each PendantController around a callback that records every call into one shared
 * list, then reports focus loss for several pendant types. The list afterwards shows which calls
 * led to dismiss, which to disabling, and which left no trace.
 */
package app.dp.pendant;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The red-packet pendant losing window focus: article and video pendants close, the 1021 pendant is switched off. */
@RunWith(RobolectricTestRunner.class)
public class PendantControllerTest {
    private final List<String> calls = new ArrayList<>();

    private PendantController controller(int currentType) {
        return new PendantController(new PendantCallback() {
            @Override public void onStateChanged(int type) { calls.add("state" + type); }
            @Override public void onDurationReady(int sec, int type) { calls.add("duration" + type); }
            // The controller reads the current pendant type through this method, and each
            // controller here is built with its own value.
            @Override public int getPendantType() { return currentType; }
            @Override public void dismiss() { calls.add("dismiss"); }
            @Override public void setPendantEnabled(boolean enable) { calls.add("enabled=" + enable); }
        });
    }

    @Test
    public void focusLossClosesOrDisablesByPendantType() {
        controller(0).handleWindowFocus(false, 1011, null, RuntimeEnvironment.getApplication());
        controller(0).handleWindowFocus(false, 1002, null, RuntimeEnvironment.getApplication());
        controller(1021).handleWindowFocus(false, 1021, null, RuntimeEnvironment.getApplication());
        // Type 1021 with a current type of 0 records nothing: four calls produce the three entries
        // expected below.
        controller(0).handleWindowFocus(false, 1021, null, RuntimeEnvironment.getApplication());
        assertEquals(Arrays.asList("dismiss", "dismiss", "enabled=false"), calls);
    }
}
