package app.bridge.values;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The empty bridge answers a call for a primitive boolean with false, so callers can take it as a boolean. */
@RunWith(RobolectricTestRunner.class)
public class ValueSetBuilderTest {
    @Test
    public void emptyBridgeAnswersPrimitiveBooleanWithFalse() {
        boolean answer = ValueSetBuilder.EMPTY_BRIDGE.call(1, ValueSetBuilder.EMPTY_VALUES, boolean.class);
        assertFalse(answer);
    }
}
