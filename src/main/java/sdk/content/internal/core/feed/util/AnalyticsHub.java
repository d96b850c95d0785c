/*
 * Static feed helpers that combine an item's detail and settings with flags from the DeviceConfig
 * singleton, plus two methods that apply AdSettings to a FeedItem or an ItemDetail. Every check
 * reads DeviceConfig at call time, so results follow its current state.
 */
package sdk.content.internal.core.feed.util;

import android.text.TextUtils;

import com.bytedance.sdk.dp.utils.service.ServiceManager;

import sdk.content.internal.core.feed.data.AdSettings;
import follow.manager.FollowManager;
import app.feed.item.FeedItem;
import app.feed.item.ItemDetail;
import solvevik.host.proxy.core.modules.luck.LuckService;
import sdk.content.internal.core.feed.settings.DeviceConfig;

public class AnalyticsHub {

    /**
     * Returns true only when the detail is itself blocked or FollowManager reports its id as
     * follow-blocked. A null detail gives false.
     */
    public static boolean isAdAllowed(ItemDetail detail) {
        if (detail == null) {
            return false;
        }
        if (detail.isBlocked() || FollowManager.getInstance().isFollowBlocked(detail.getId())) {
            return true;
        }
        return false;
    }

    public static void bindSettings(FeedItem item, AdSettings data) {
        if (item == null || data == null) {
            return;
        }

        // A supplied detail replaces the item's detail object outright. Otherwise, unless the data
        // is a placeholder, only the blocked flag of the existing detail changes, set to the
        // inverse of hidden. This branch needs item.getItemDetail() to be non-null.
        if (data.getDetail() != null) {
            item.setItemDetail(data.getDetail());
        } else if (!data.isPlaceholder()) {
            item.getItemDetail().setBlocked(!data.isHidden());
        }
    }

    public static boolean canShowCardForType(int type) {
        // Type 100 is rejected before any service lookup. After that, both the luck service and
        // the config feature flag must be on.
        if (type == 100) {
            return false;
        }
        LuckService luckService = ServiceManager.getInstance().getService(LuckService.class);
        if (!luckService.isActive()) {
            return false;
        }

        return DeviceConfig.getInstance().isFeatureEnabled();
    }

    public static boolean isAllTagSelected(String str) {
        // Only the exact string "__all__" lets the config flag decide. Any other value, including
        // null, gives false.
        return !TextUtils.isEmpty(str) && str.equals("__all__") ? DeviceConfig.getInstance().isAllTagEnabled() : false;
    }

    public static boolean shouldHideForType(int type) {
        return isFeatureEnabledForType(type) && !DeviceConfig.getInstance().isAlwaysShown();
    }

    public static void fillSettings(ItemDetail detail, AdSettings data) {
        if (detail == null || data == null) {
            return;
        }

        // Copies five fields into the existing detail instead of replacing it, so holders of this
        // detail see the change. The fallback branch matches bindSettings.
        if (data.getDetail() != null) {
            detail.setTitle(data.getDetail().getTitle());
            detail.setBlocked(data.getDetail().isBlocked());
            detail.setSubtitle(data.getDetail().getSubtitle());
            detail.setMuted(data.getDetail().isMuted());
            detail.setLabel(data.getDetail().getLabel());
        } else if (!data.isPlaceholder()) {
            detail.setBlocked(!data.isHidden());
        }
    }

    public static boolean isFeatureEnabledForType(int type) {
        return DeviceConfig.getInstance().isEnabled();
    }

    public static boolean isValidTagPair(String key, String value) {
        boolean result = false;
        if (DeviceConfig.getInstance().isTagPairEnabled()) {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                result = true;
            }
        }
        return result;
    }

    public static boolean isConfigFeatureEnabled() {
        return DeviceConfig.getInstance().isEnabled();
    }
}
