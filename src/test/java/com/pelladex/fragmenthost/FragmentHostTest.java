package com.pelladex.fragmenthost;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.tk.pws.StringDecoder;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A fragment host opens the route in its extras through the app's router, and closes when there is none. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHostTest {

    private FragmentHostActivity open(Intent intent) {
        return Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
    }

    @Test
    public void hostWithoutRouteCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class);
        assertTrue(open(intent).isFinishing());
    }

    @Test
    @Ignore("the manifest's Application stops in attachBaseContext: the process-name lookup's class name, /proc path and system"
            + " service name are hidden text (ProcessUtils, decode 40 and 101, decryptString 28); see README, Start the app")
    public void hostWithUnknownRouteCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
                .putExtra(StringDecoder.decode(new byte[] {}, 48), "/no/such/route");
        assertTrue(open(intent).isFinishing());
    }
}
