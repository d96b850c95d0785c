package app.sdk.tnc.base.common.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/** Package queries of the tnc code. */
public final class AdSlot2 {
    private AdSlot2() {
    }

    /** The content providers the app declares, or null when the package manager can't say. */
    public static ProviderInfo[] getProviderInfos(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            return info.providers;
        } catch (Exception e) {
            return null;
        }
    }
}
