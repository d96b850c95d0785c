/*
 * Static Android helpers for the screen and for views. hasNotchScreen tries several checks in turn
 * and stops at the first that returns true: the platform DisplayCutout, a system property read by
 * reflection, two reflective boolean methods and a package-manager feature; reflective failures
 * count as false. The size helpers convert between dp and px, rounding half up, and read display
 * metrics either from resources or from the real display. getContentHeightDp combines these: it
 * switches the window to immersive mode, takes the real screen height, and subtracts the status
 * bar when a notch is found. The view helpers detach a view from its parent or resize it through
 * its parent's layout params.
 */
package app.timer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tk.pws.StringDecoder;

import app.codec2.DecryptKt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils
{
    /**
     * Value passed to setSystemUiVisibility on API levels 12 to 18 in enableImmersiveMode.
     */
    public static final int LEGACY_UI_VISIBILITY = 8;
    /**
     * Integer argument passed to the reflectively called method in checkReflectiveIntFlag.
     */
    public static final int MIN_FLAG_VALUE = 32;

    public static String replacePlaceholders(String str) {
        // Null or empty input returns an empty string before any lookup strings are fetched.
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        // Both replacement strings are fetched up front, although each call uses at most one of
        // them.
        final String firstReplacement = StringDecoder.decryptString(new byte[] {}, 98);
        final String secondReplacement = StringDecoder.decryptString(new byte[] {}, 101);

        String processedStr = "";

        // Only the first matching pattern is replaced; otherwise the result stays empty
        if (str.contains(StringDecoder.decryptString(new byte[] {}, 135))) {
            // The string tested with contains and the string that is replaced are separate values,
            // so a match on one does not guarantee the other occurs.
            processedStr = str.replace(DecryptKt.decryptString(new byte[] {}, 123), firstReplacement);
        } else if (str.contains(DecryptKt.decryptString(new byte[] {}, 54))) {
            processedStr = str.replace(DecryptKt.decryptString(new byte[] {}, 121), secondReplacement);
        }

        return processedStr;
    }

    public static boolean hasDisplayCutout(Activity activity)
    {
        // getDisplayCutout needs API 28, so older devices always report no cutout.
        if(Build.VERSION.SDK_INT >= 28)
        {
            try
            {
                // Root insets are null while the decor view is not attached, and the null check
                // treats that case as having no cutout.
                WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout displayCutout = windowInsets != null ? windowInsets.getDisplayCutout() : null;
                return displayCutout != null;
            }
            catch(Exception e)
            {
                // Any exception is logged and execution falls through to return false.
                e.printStackTrace();
            }
        }
        return false;
    }

    public static float getStatusBarHeight(Context context)
    {
        String resourceName = StringDecoder.decryptString(new byte[] {}, 96);
        String resourceType = StringDecoder.decryptString(new byte[] {}, 129);
        String resourcePackage = DecryptKt.decryptString(new byte[] {}, 211);

        // getIdentifier returns 0 when no resource matches, and the check below turns that into a
        // height of 0.
        int resourceId = context.getApplicationContext().getResources().getIdentifier(resourceName, resourceType, resourcePackage);

        if(resourceId > 0)
        {
            // The pixel size is returned as a float so that callers can subtract it from float
            // heights.
            return context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static boolean hasNotchScreen(Activity activity)
    {
        // Early return if any check passes
        if(hasDisplayCutout(activity)) return true;
        // The system property counts as a notch only when it equals 1; getSystemPropertyInt
        // returns 0 on any failure.
        if(getSystemPropertyInt(StringDecoder.decryptString(new byte[] {}, 255), activity) == 1) return true;
        if(checkReflectiveFlag(activity)) return true;
        if(hasCustomFeature(activity)) return true;

        // The last check's result is returned directly, so false here means every check failed.
        return checkReflectiveIntFlag(activity);
    }

    /**
     * Reads an int by reflectively calling a static (String, int) method on a class loaded through
     * the activity's class loader, passing the key and a default of 0. Returns 0 if isClassPresent
     * fails or if any of the caught reflective exceptions is thrown.
     */
    public static int getSystemPropertyInt(String key, Activity activity) {
        int retrievedValue = 0;

        // Check if the target class exists. If not, skip the entire operation.
        if (isClassPresent()) {
            try {
                String className = StringDecoder.decryptString(new byte[]{}, 128);
                // This class is loaded through the activity's class loader, whereas isClassPresent
                // uses Class.forName.
                Class<?> clazz = activity.getClassLoader().loadClass(className);

                Class<?>[] methodParamTypes = new Class[]{String.class, int.class};
                String methodName = StringDecoder.decryptString(new byte[]{}, 72);

                Method method = clazz.getMethod(methodName, methodParamTypes);

                String propertyKey = new String(key);
                // Passed as the default argument; invoke unboxes it to match the int parameter.
                Integer defaultValue = new Integer(0);

                // Static call: the class object is passed as receiver
                retrievedValue = (Integer) method.invoke(clazz, propertyKey, defaultValue);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        // Remains 0 when the class is absent or an exception was caught, which hasNotchScreen
        // reads as no notch.
        return retrievedValue;
    }

    /**
     * Calls a no-argument static method reflectively and casts the result to Boolean. Catching
     * Throwable also turns a null or non-Boolean result into false, because the failed unboxing or
     * cast is caught as well.
     */
    public static boolean checkReflectiveFlag(Context context) {
        boolean flagValue = false;

        try {
            String className = StringDecoder.decryptString(new byte[] {}, 28);
            String methodName = StringDecoder.decryptString(new byte[] {}, 103);

            Class<?> targetClass = context.getClassLoader().loadClass(className);

            // The method takes no parameters
            Method method = targetClass.getMethod(methodName);

            // For a static method, invoke ignores the receiver, so passing the Class object has no
            // effect.
            Object result = method.invoke(targetClass);

            flagValue = (Boolean) result;

        } catch (Throwable e) {
            // Any failure counts as false
        }

        return flagValue;
    }

    public static boolean hasCustomFeature(Context context) {
        // The feature name is a fetched string passed through replacePlaceholders. If neither
        // pattern matches, the empty string is the name queried.
        String resultString = replacePlaceholders(StringDecoder.decryptString(new byte[] {}, 50));
        PackageManager pm = context.getPackageManager();

        return pm.hasSystemFeature(resultString);
    }

    /**
     * Follows the same pattern as checkReflectiveFlag, except that the static method takes one int
     * and receives MIN_FLAG_VALUE (32). Any Throwable, including one caused by a null or
     * non-Boolean result, yields false.
     */
    public static boolean checkReflectiveIntFlag(Context context) {
        boolean detectedResult = false;
        Class<?>[] methodParamTypes = new Class[]{int.class};

        try {
            String className = DecryptKt.decryptString(new byte[] {}, 163);

            String methodName = StringDecoder.decryptString(new byte[] {}, 110);

            Class<?> targetClass = context.getClassLoader().loadClass(className);
            Method method = targetClass.getMethod(methodName, methodParamTypes);

            // The int constant is autoboxed to Integer for invoke and unboxed again for the
            // method's int parameter.
            Object result = method.invoke(targetClass, MIN_FLAG_VALUE);

            detectedResult = (Boolean) result;

        } catch (Throwable e) {
            // Any failure counts as false
        }

        return detectedResult;
    }

    /**
     * Class.forName never returns null; it either returns a class or throws, so reaching the
     * return means true.
     */
    public static boolean isClassPresent() {
        try {
            String targetClassName = StringDecoder.decryptString(new byte[] {}, 84);
            Class<?> targetClass = Class.forName(targetClassName);
            return targetClass != null;
        } catch (Exception e) {
            // Class not found, skip checks
            return false;
        }
    }

    public static int dpToPx(Context context, float dp)
    {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values half up: 10dp at density 2.625
        // gives 26.25 + 0.5 = 26.75, which becomes 26.
        return (int)(dp * density + 0.5f);
    }

    public static int pxToDp(Context context, float pX)
    {
        float density = context.getResources().getDisplayMetrics().density;
        // Falls back to a density of 1 when the reported density is zero or negative, so the
        // division below never divides by zero.
        if(density <= 0)
        {
            density = 1;
        }
        // Uses the same rounding: 100px at density 3 gives 33.33 + 0.5 = 33.83, which becomes 33.
        return (int)(pX / density + 0.5f);
    }

    public static float getScreenWidthDp(Context context)
    {
        float density = context.getResources().getDisplayMetrics().density;
        if(density <= 0)
        {
            density = 1;
        }
        // Adds 0.5 but returns a float without truncating it, so 1080px at density 3 gives 360.5.
        return context.getResources().getDisplayMetrics().widthPixels / density + 0.5f;
    }

    public static int getAspectRatioHeight(Context context, int AspectRatioWidth)
    {
        // The width argument is in dp and is converted to px first.
        int width = dpToPx(context, AspectRatioWidth);
        // Divides before multiplying: 360px gives 360 / 16 = 22, then 22 * 9 = 198.
        return width / 16 * 9;
    }

    public static int getScreenWidth(Context context)
    {
        // Reads the width from the application resources' display metrics, not from the real
        // display metrics that getScreenSize uses.
        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        return screenWidth;
    }

    public static int getFullScreenHeight(Context context)
    {
        // Adds the status bar height to the height reported by resources; the cast truncates the
        // float sum.
        return (int)(getDisplayHeight(context) + getStatusBarHeight(context));
    }

    public static float getContentHeightDp(Activity activity)
    {
        // Applies immersive mode to the activity's window before measuring.
        enableImmersiveMode(activity);
        int realHeightPx = getRealScreenHeight(activity);
        // On a notched screen the status bar height is subtracted from the real height: for
        // example, 2400px - 96px = 2304px, which at density 3 becomes 768dp.
        float contentHeightPx = hasNotchScreen(activity) ? realHeightPx - getStatusBarHeight(activity) : realHeightPx;

        return pxToDp(activity, contentHeightPx);
    }

    public static int getDisplayHeight(Context context)
    {
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getRealScreenHeight(Context context)
    {
        // The service name is a fetched string, and the result is cast to WindowManager to read
        // the default display.
        WindowManager windowMgr = (WindowManager)context.getSystemService(DecryptKt.decryptString(new byte[] {}, 92));

        Display dis = windowMgr.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getRealMetrics exists from API 17 onward; older releases fall back to getMetrics.
        if(Build.VERSION.SDK_INT >= 17)
        {
            dis.getRealMetrics(outMetrics);
        }
        else
        {
            dis.getMetrics(outMetrics);
        }

        return outMetrics.heightPixels;
    }

    public static int[] getScreenSize(Context context)
    {
        // Width goes at index 0 and height at index 1; a null context returns {0, 0}.
        int sizes[] = new int[] { 0, 0 };

        if(context == null)
        {
            return sizes;
        }

        WindowManager windowMgr = (WindowManager)context.getSystemService(StringDecoder.decryptString(new byte[] {}, 120));

        Display dis = windowMgr.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        if(Build.VERSION.SDK_INT >= 17)
        {
            dis.getRealMetrics(outMetrics);
        }
        else
        {
            dis.getMetrics(outMetrics);
        }
        sizes[0] = outMetrics.widthPixels;
        sizes[1] = outMetrics.heightPixels;
        return sizes;
    }

    public static void enableImmersiveMode(Activity activity) {
        // A null activity makes the call do nothing.
        if (activity == null) {
            return;
        }

        try {
            int apiLevel = Build.VERSION.SDK_INT;

            // API level 11 and below get no flags; levels 12 to 18 get only LEGACY_UI_VISIBILITY.
            if (apiLevel > 11 && apiLevel < 19) {
                // API 12-18: legacy visibility flag
                activity.getWindow().getDecorView().setSystemUiVisibility(LEGACY_UI_VISIBILITY);
            } else if (apiLevel >= 19) {
                // API 19+: Use SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                final int FLAG_HIDE_NAV = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                final int FLAG_IMMERSIVE_STICKY = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                final int FLAG_LAYOUT_STABLE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                final int FLAG_LAYOUT_HIDE_NAV = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                final int FLAG_LAYOUT_FULLSCREEN = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

                int uiOptions = FLAG_HIDE_NAV | FLAG_IMMERSIVE_STICKY | FLAG_LAYOUT_STABLE |
                        FLAG_LAYOUT_HIDE_NAV | FLAG_LAYOUT_FULLSCREEN;

                activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
                // Also makes the navigation bar translucent, so content is laid out beneath it.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } catch (Exception e) {
            // Failures are logged and otherwise ignored.
            e.printStackTrace();
        }
    }

    public static void removeFromParent(View view)
    {
        // A null view, a missing parent or a parent that is not a ViewGroup leaves everything as
        // it is.
        if(view == null) return;
        ViewParent parent = view.getParent();
        if(null != parent && parent instanceof ViewGroup)
        {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(view);
        }
    }

    /**
     * Sets the width and height on the view's existing layout params when its parent is a
     * FrameLayout, RelativeLayout or LinearLayout; any other parent leaves the view unchanged. The
     * view must not be null, and the cast expects the params to match the parent's type.
     */
    public static void setViewSize(View view, int width, int height)
    {
        ViewGroup.LayoutParams lp;
        if(view.getParent() instanceof FrameLayout)
        {
            lp = (FrameLayout.LayoutParams)view.getLayoutParams();
            lp.width = width;
            lp.height = height;
            view.setLayoutParams(lp);
            // requestLayout makes the new size take effect on the next layout pass.
            view.requestLayout();
        }
        else if(view.getParent() instanceof RelativeLayout)
        {
            lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
            lp.width = width;
            lp.height = height;
            view.setLayoutParams(lp);
            view.requestLayout();
        }
        else if(view.getParent() instanceof LinearLayout)
        {
            lp = (LinearLayout.LayoutParams)view.getLayoutParams();
            lp.width = width;
            lp.height = height;
            view.setLayoutParams(lp);
            view.requestLayout();
        }
    }
}
