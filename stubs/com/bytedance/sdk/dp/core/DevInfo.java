// Stand-in for the content SDK's developer settings holder (filled by the app's init).
package com.bytedance.sdk.dp.core;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.IDPPrivacyController;
import com.bytedance.sdk.dp.IDPToastController;

public final class DevInfo {
    public static String sAppId = "0", sPartner, sSecureKey, sOldPartner, sOldUUID, sContentUUID;
    public static boolean sIsDebug, sDisableABTest, sIsNewUser;
    public static int sImageCacheSize, sAliveSeconds, sInterestType;
    public static DPSdkConfig.InitListener sInitListener;
    public static DPSdkConfig.LuckConfig sLuckConfig;
    public static DPSdkConfig.LiveConfig sLiveConfig;
    public static IDPPrivacyController sPrivacyController;
    public static IDPToastController sToastController;
    public static DPSdkConfig.ArticleDetailListTextStyle sArticleDetailListFontStyle = DPSdkConfig.ArticleDetailListTextStyle.FONT_NORMAL;

    public static IDPPrivacyController getPrivacyController() {
        if (sPrivacyController == null) sPrivacyController = new IDPPrivacyController() {};
        return sPrivacyController;
    }
}
