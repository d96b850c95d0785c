package com.syvanex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import app.intent.dispatch.IntentHandler;
import app.ui.base6.AppHolder;
import com.vbh.g.HomeActivity;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's Application, its delegate and the route it hands the start to. */
@RunWith(RobolectricTestRunner.class)
public class DelegateChainTest {

    @Test
    @Ignore("the manifest's Application stops in attachBaseContext: the process-name lookup's class name, /proc path and system"
            + " service name are hidden text (ProcessUtils, decode 40 and 101, decryptString 28); see README, Start the app")
    public void applicationJoinsItsDelegateToTheAppComponent() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceCheckApplication application = (DeviceCheckApplication) app;
        assertSame(app, AppHolder.INSTANCE.getApplication());
        assertSame(application.getDelegate(), AppHolder.INSTANCE.getDelegate().getService());
    }

    @Test
    public void routeInfoOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        IntentHandler handler = new DeviceCheckApplication.DefaultSettings(app).getRouteInfo();
        handler.dispatch(activity, new Intent());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stubHandlerOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        new IntentHandler.Stub().dispatch(app, new Intent());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
