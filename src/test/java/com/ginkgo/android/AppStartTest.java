package com.ginkgo.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import app.ui.base6.AppHolder;
import com.syvanex.app.DeviceCheckApplication;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The app's start as Android does it: the Application named in the manifest (not the plain Application of
 * robolectric.properties), then the launcher activity, then each activity that the code starts, the main looper run
 * until the screen settles. Prints each activity's name and writes a PNG of each screen to target/screens/; where the
 * start stops, prints the exception and the app's first frame in its stack. It stops at hidden text (README, "Start the
 * app"), so the default test run leaves it out (app/pom.xml); -Dtest=AppStartTest runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = DeviceCheckApplication.class) // the manifest's android:name
@LazyApplication(LazyLoad.ON) // made and started in the test, as the first call of start() asks for it
public class AppStartTest {

    @Test
    public void startReachesFirstScreen() throws Throwable {
        List<Activity> screens;
        try {
            screens = start(4);
        } catch (Throwable stop) {
            System.out.println("the start stopped: " + stop);
            System.out.println("at: " + firstAppFrame(stop));
            throw stop;
        }
        // The started Application joined its delegate to the AppComponent.
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, AppHolder.INSTANCE.getApplication());
        assertSame(((DeviceCheckApplication) app).getDelegate(), AppHolder.INSTANCE.getDelegate().getService());
        assertTrue("the launcher activity started", !screens.isEmpty());
        assertNotNull(screens.get(0).getWindow().getDecorView());
    }

    /** The first frame of the app's own code in the stack of the innermost cause. */
    static StackTraceElement firstAppFrame(Throwable stop) {
        while (stop.getCause() != null) stop = stop.getCause();
        for (StackTraceElement frame : stop.getStackTrace()) {
            if (!frame.getClassName().matches("(java|javax|jdk|sun|kotlin|android|androidx|com\\.android|dalvik|libcore"
                    + "|org\\.robolectric|org\\.junit)\\..*")) return frame;
        }
        return null;
    }

    /** Starts the launcher and follows the activities that the code starts, at most {@code max}. */
    static List<Activity> start(int max) throws Exception {
        System.out.println("application: " + RuntimeEnvironment.getConfiguredApplicationClass().getName());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> started = new ArrayList<>();
        while (intent != null && started.size() < max) {
            ComponentName component = intent.getComponent();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            Activity activity = controller.get();
            System.out.println("activity: " + type.getName());
            started.add(activity);
            writeScreen(activity, started.size() + "-" + type.getSimpleName());
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) intent = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }

    static void writeScreen(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 320, h = root.getHeight() > 0 ? root.getHeight() : 480;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
