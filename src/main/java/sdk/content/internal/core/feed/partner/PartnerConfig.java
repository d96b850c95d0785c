package sdk.content.internal.core.feed.partner;

import android.text.TextUtils;

import com.bytedance.sdk.dp.core.DevInfo;

/** The partner id the content requests carry. */
public final class PartnerConfig {
    /** The given partner, else the one the content SDK was initialised with, else the old one. */
    public static String getPartner(String partner) {
        if (!TextUtils.isEmpty(partner)) return partner;
        return !TextUtils.isEmpty(DevInfo.sPartner) ? DevInfo.sPartner : DevInfo.sOldPartner;
    }
}
