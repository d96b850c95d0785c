package com.pelladex.fragmenthost;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.camera.service.BigFontZoomFragment2;
import app.router.Router2;
import com.tk.pws.StringDecoder;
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
    public void hostShowsThePageOfItsRoute() {
        Router2.init(RuntimeEnvironment.getApplication()); // the routes that the app's start loads
        // the path under which the host route table (RouterLoader) files the zoom permission page
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
                .putExtra(StringDecoder.decode(new byte[] {}, 48), StringDecoder.decode(new byte[] {}, 54));
        FragmentHostActivity host = open(intent);
        assertFalse(host.isFinishing());
        assertTrue(host.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof BigFontZoomFragment2);
    }

    @Test
    public void hostWithoutRouteCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class);
        assertTrue(open(intent).isFinishing());
    }

    @Test
    public void hostWithUnknownRouteCloses() {
        Router2.init(RuntimeEnvironment.getApplication()); // the routes that the app's start loads
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
                .putExtra(StringDecoder.decode(new byte[] {}, 48), "/no/such/route");
        assertTrue(open(intent).isFinishing());
    }
}
