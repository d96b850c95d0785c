/*
 * Reads screen density and pixel size from a Context's display metrics. Density is cached in
 * cachedDensity, and the "width*height" string is cached in screenSize. Both are public static
 * fields, so any code can reset them to force a fresh read.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/** 统一显示逻辑 */
@Deprecated
public final class DisplayUtil {

    static {
        int sdkInt = Build.VERSION.SDK_INT;
    }

    /** 屏幕信息 */
    public static String screenSize = "";

    /** 屏幕像素密度 */
    public static int cachedDensity = -1;

    /** @return 获取屏幕DPI */
    public static int getDensityDpi(Context context) {
        // Density is read only once, while the cache still holds -1; a null context before that
        // first read returns -1.
        if (cachedDensity == -1 && context != null) {
            cachedDensity = context.getApplicationContext().getResources().getDisplayMetrics().densityDpi;
        }

        return cachedDensity;
    }

    /**
     * 获得屏幕高度
     */
    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        // Missing metrics give 0, the same value returned for a null context.
        int screenHeight = outMetrics != null ? outMetrics.heightPixels : 0;
        return screenHeight;
    }

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = outMetrics != null ? outMetrics.widthPixels : 0;
        return screenWidth;
    }

    /**
     * @return 获取屏幕分辨率
     */
    public static String getScreenSize(Context context) {
        // The string is built only while screenSize is empty. For example, 1080 by 2340 gives
        // "1080*2340". If either size is 0, screenSize stays empty and the next call tries again.
        if (StringUtil2.isEmpty(screenSize) && context != null) {
            final int w = getScreenWidth(context);
            final int h = getScreenHeight(context);

            if (w > 0 && h > 0) {
                screenSize = w + "*" + h;
            }
        }
        return screenSize;
    }

    public static class DisplayInfo {

    }
}
