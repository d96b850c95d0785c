/*
 * Works out the height of a screen notch. It asks PermissionUtils which device kind applies, in a
 * fixed order where the first match wins, and takes index 1 of that kind's two-int size array.
 * When no kind matches, NotchFallback supplies the height.
 */
package sdk.content.internal.core.feed.util;

import android.content.Context;

import java.lang.reflect.Method;

import sdk.content.internal.core.common.NotchFallback;
import app.tnc.util.ScreenUtils2;

public class NotchSizeUtils {

    /**
     * 获取刘海高度
     *
     * @param context 上下文
     * @return 刘海高度
     */
    public static int getNotchHeight(final Context context) {
        // A null context returns 0 before any device check.
        if (context == null) {
            return 0;
        }
        boolean huawei = PermissionUtils.isHuaweiNotch();
        if (huawei) {
            return getHuaweiNotchSize(context)[1];
        }
        boolean fixedNotch = PermissionUtils.isFixedNotch();
        if (fixedNotch) {
            return getFixedNotchSize(context)[1];
        }
        boolean defaultNotch = PermissionUtils.isDefaultNotch();
        if (defaultNotch) {
            return getDefaultNotchSize(context)[1];
        }
        return NotchFallback.getFallbackHeight(context);
    }

    /**
     * 获取是华为刘海屏高度
     *
     * @param context 上下文
     * @return 刘海屏高度和宽度
     */
    public static int[] getHuaweiNotchSize(final Context context) {
        // The array starts as {0, 0}, so any failure to load or invoke the class by reflection,
        // swallowed by the empty catch, yields zero sizes.
        int[] ret = new int[]{0, 0};
        try {
            final ClassLoader cl = context.getClassLoader();
            final Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            //获取 getNotchSize （） 方法
            final Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (final Throwable ex) {
        }
        return ret;
    }

    /**
     * 获取是固定刘海屏高度
     *
     * @param context 上下文
     * @return 刘海屏高度和宽度
     */
    public static int[] getFixedNotchSize(final Context context) {
        // Constant sizes that do not depend on the context.
        int[] ret = new int[]{0, 0};
        ret[0] = 324;
        ret[1] = 80;
        return ret;
    }


    /**
     * 获取默认刘海屏高度
     *
     * @param context 上下文
     * @return 刘海屏高度和宽度
     */
    public static int[] getDefaultNotchSize(final Context context) {
        // Converted from dp through ScreenUtils2, so the pixel values follow screen density.
        int[] ret = new int[]{0, 0};
        ret[0] = ScreenUtils2.dpToPx(100f);
        ret[1] = ScreenUtils2.dpToPx(27f);
        return ret;
    }

}
