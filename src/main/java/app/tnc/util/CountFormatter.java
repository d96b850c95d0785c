package app.tnc.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.common.util.AppContextHolder;

/** Text formats of the content cards: counts in 万/亿, durations, shortened titles and the app's name and version. */
public final class CountFormatter {
    private CountFormatter() {}

    /** A count as is below ten thousand, else in 万 (1e4) or 亿 (1e8) with up to {@code decimals} decimals. */
    public static String format(long count, int decimals) {
        if (count < 10_000L) return String.valueOf(Math.max(count, 0L));
        boolean yi = count >= 100_000_000L;
        BigDecimal value = BigDecimal.valueOf(count).divide(BigDecimal.valueOf(yi ? 100_000_000L : 10_000L), decimals, RoundingMode.DOWN);
        return value.stripTrailingZeros().toPlainString() + (yi ? "亿" : "万");
    }

    public static String format(long count) { return format(count, 1); }

    /** A text shortened to {@code max} characters. */
    public static String format(String text, int max) { return truncate(text, max); }

    public static String formatCount(long count, int decimals) { return format(count, decimals); }

    public static String formatCount(long count) { return format(count); }

    public static String formatDecimal(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Seconds as m:ss, or h:mm:ss from an hour up. */
    public static String formatDuration(long seconds) {
        long s = Math.max(seconds, 0L);
        long h = s / 3600, m = s % 3600 / 60, sec = s % 60;
        return h > 0 ? String.format("%d:%02d:%02d", h, m, sec) : String.format("%02d:%02d", m, sec);
    }

    /** The text cut to {@code max} characters with an ellipsis when longer. */
    public static String truncate(String text, int max) {
        if (text == null) return "";
        return text.length() <= max ? text : text.substring(0, max) + "…";
    }

    public static String limitLength(String text, int max) { return truncate(text, max); }

    public static String getAppName() {
        Context context = AppContextHolder.INSTANCE.getContext();
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getAppVersion() {
        Context context = AppContextHolder.INSTANCE.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
