package sdk.content.internal.core.feed.util;

import android.os.Build;

/** Which notch size rule the device maker follows (NotchSizeUtils). */
public final class PermissionUtils {
    private static boolean maker(String... names) {
        String m = Build.MANUFACTURER;
        if (m == null) return false;
        for (String n : names) if (m.equalsIgnoreCase(n)) return true;
        return false;
    }

    /** Huawei and Honor report the size through HwNotchSizeUtil. */
    public static boolean isHuaweiNotch() {
        return maker("huawei", "honor");
    }

    /** OPPO notches have a fixed pixel size. */
    public static boolean isFixedNotch() {
        return maker("oppo", "realme", "oneplus");
    }

    /** vivo notches have a fixed dp size. */
    public static boolean isDefaultNotch() {
        return maker("vivo");
    }
}
