package com.ginkgo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.selnedor.ui.TextInputActivity;
import com.vbh.g.HomeActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The walk by touch on a phone of 360 x 740 dp: from the screen that the start opens ({@code HomeActivity}, the
 * Application's main class; the real start stops earlier at hidden text, README "Start the app") and from the
 * widget's text box (the screen that the home-screen widget's text opens), each touch that a screen offers is made at
 * the middle of its control, and what opens is walked in turn, three touches deep. Each control that shows must have
 * a size, lie on the screen and be the view that a touch there reaches; a text that shows must have a size and lie
 * on the screen. A picture of each screen goes to target/screens/walk-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WalkTest {
    private final List<String> faults = new ArrayList<>();
    private int screens;

    @Test
    public void everyControlWithinThreeTouchesCanBeTouched() throws Exception {
        walk(Robolectric.buildActivity(HomeActivity.class).setup().get(), 0);
        walk(Robolectric.buildActivity(TextInputActivity.class).setup().get(), 0);
        assertEquals("", String.join("\n", faults));
        assertTrue(screens >= 2);
    }

    private void walk(Activity activity, int depth) throws Exception {
        idle();
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        AppStartTest.writeScreen(activity, "walk-" + (++screens) + "-" + name);
        List<View> controls = new ArrayList<>();
        check(root, root, name, controls);
        if (depth == 3) return;
        for (View control : controls) {
            if (activity.isFinishing() || !control.isShown()) continue;
            Dialog before = ShadowDialog.getLatestDialog();
            touch(root, control);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                walk(Robolectric.buildActivity(type, next).setup().get(), depth + 1);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != before && dialog.isShowing()) {
                List<View> inDialog = new ArrayList<>();
                check(dialog.getWindow().getDecorView(), dialog.getWindow().getDecorView(), name + " dialog", inDialog);
            }
        }
    }

    /** Records each fault of a shown view; collects the controls that a touch can reach. */
    private void check(View view, View root, String screen, List<View> controls) {
        if (view.getVisibility() != View.VISIBLE) return;
        boolean control = view.isClickable() && view.isEnabled() && view != root;
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (control || text || view instanceof WebView) {
            String what = screen + ": " + describe(view);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (view.getWidth() == 0 || view.getHeight() == 0) faults.add(what + " is 0 px");
            else if (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > root.getWidth()
                    || at[1] + view.getHeight() > root.getHeight()) faults.add(what + " lies off the screen");
            else if (control && !reaches(root, view, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2)) {
                faults.add(what + " is covered");
            } else if (control) controls.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) check(group.getChildAt(i), root, screen, controls);
        }
    }

    /** Whether a touch at (x, y) goes to the target: the last-drawn clickable view there is it or inside it. */
    private static boolean reaches(View root, View target, int x, int y) {
        View hit = topmostClickable(root, x, y);
        for (View v = hit; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == target) return true;
        }
        return false;
    }

    private static View topmostClickable(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View hit = topmostClickable(group.getChildAt(i), x, y);
                if (hit != null) return hit;
            }
        }
        return view.isClickable() ? view : null;
    }

    private static void touch(View root, View control) {
        int[] at = new int[2];
        control.getLocationInWindow(at);
        float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    private static String describe(View view) {
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "(no id)";
        return view.getClass().getSimpleName() + " " + id;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
