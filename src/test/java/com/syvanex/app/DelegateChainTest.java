/*
 * Checks that the route handler from DeviceCheckApplication.DefaultSettings starts HomeActivity
 * for an empty intent, and that IntentHandler.Stub starts nothing.
 */
package com.syvanex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import app.intent.dispatch.IntentHandler;
import com.vbh.g.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's Application's delegate and the route it hands the start to (AppStartTest starts the Application itself). */
@RunWith(RobolectricTestRunner.class)
public class DelegateChainTest {

    @Test
    public void routeInfoOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        // create() is enough for the activity's shadow to record the intents it starts.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        IntentHandler handler = new DeviceCheckApplication.DefaultSettings(app).getRouteInfo();
        handler.dispatch(activity, new Intent());
        // getNextStartedActivity is null when nothing was started, so the test then fails with a
        // null pointer and not with an assertion.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stubHandlerOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        new IntentHandler.Stub().dispatch(app, new Intent());
        // The application's own shadow is checked because the stub was given the application as
        // its context.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
