/*
 * Answers every content setting with a fixed default, through one shared instance. getInstance,
 * get and getSettings all return that same object. The only state that can change is sceneTags.
 * Colours are returned as #RRGGBB text for callers to parse, apart from ColorTheme, which is
 * parsed once. Its #222222 and #999999 match getTabSelectedColor and getEmptyTextColor.
 */
package sdk.content.internal.core.feed.settings;

import android.graphics.Color;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sdk.content.internal.core.feed.model.TagInfo;

/**
 * The content settings the server would send (ad and follow positions, feature switches, colours
 * as #RRGGBB text); without settings from the server each holds its default. -1 positions are off.
 */
public class DeviceConfig {
    /**
     * Created once when the class loads; each static accessor returns it.
     */
    private static final DeviceConfig INSTANCE = new DeviceConfig();
    /**
     * Color.parseColor adds full alpha, so "#222222" becomes 0xFF222222 and "#999999" becomes
     * 0xFF999999.
     */
    private static final ColorTheme THEME = new ColorTheme(Color.parseColor("#222222"), Color.parseColor("#999999"));

    public static DeviceConfig getInstance() {
        return INSTANCE;
    }

    /** Scene tags by scene, as the server settings give them; none by default. */
    public final Map<String, List<TagInfo.Tag>> sceneTags = new HashMap<>();

    /**
     * A null scene returns null without touching the map, and so does an unknown scene. Otherwise
     * the stored list itself is returned, so editing it changes sceneTags.
     */
    public List<TagInfo.Tag> parseTags(String scene) {
        return scene == null ? null : sceneTags.get(scene);
    }

    /**
     * Returns the same object as getInstance.
     */
    public static DeviceConfig get() {
        return INSTANCE;
    }

    /**
     * Returns the same object as getInstance.
     */
    public static DeviceConfig getSettings() {
        return INSTANCE;
    }

    /**
     * One theme object is shared by every caller and never changes.
     */
    public static ColorTheme getColorTheme() {
        return THEME;
    }

    public int getFontMode() {
        return 0;
    }

    /**
     * Returns 1, while the other mode getters return 0.
     */
    public int getPersonalRecMode() {
        return 1;
    }

    public int getFeedMode() {
        return 0;
    }

    public int getMode() {
        return 0;
    }

    public int getRewardSwitch() {
        return 0;
    }

    public int getLiveSwitch() {
        return 0;
    }

    public int getInteractionAwakeSeconds() {
        return 0;
    }

    public int getLoopDelaySeconds() {
        return 0;
    }

    public int getBannerStrategy() {
        return 0;
    }

    public int getBannerShowTime() {
        return 0;
    }

    public int getDefaultVideoMode() {
        return 0;
    }

    public int getAltVideoMode() {
        return 0;
    }

    public int getCountLimit() {
        return 0;
    }

    public int getFollowPos() {
        return -1;
    }

    public int getFollowSep() {
        return 0;
    }

    public int getFollowAdSep() {
        return 0;
    }

    /**
     * With these defaults, the grid ads fall at 3 and 8, five apart, matching getGridFollowAdSep.
     * The same holds for getFirstAdPos, getSecondAdPos and getAdInterval.
     */
    public int getGridFirstAdPos() {
        return 3;
    }

    public int getGridSecondAdPos() {
        return 8;
    }

    public int getGridFollowAdSep() {
        return 5;
    }

    public int getFirstAdPos() {
        return 3;
    }

    public int getSecondAdPos() {
        return 8;
    }

    public int getAdInterval() {
        return 5;
    }

    /**
     * This getter and the four after it return -1, so those ad slots stay off.
     */
    public int getFirstAdPosition() {
        return -1;
    }

    public int getSecondAdPosition() {
        return -1;
    }

    public int getTopAdPosition() {
        return -1;
    }

    public int getMiddleAdPosition() {
        return -1;
    }

    public int getBottomAdPosition() {
        return -1;
    }

    public int getTagMode() {
        return 0;
    }

    public int getRelatedMode() {
        return 0;
    }

    /**
     * Matches getFirstAdPos at 3, while the related follow position is -1.
     */
    public int getRelatedFirstAdPos() {
        return 3;
    }

    public int getRelatedFollowPos() {
        return -1;
    }

    public int getRelatedFollowSep() {
        return 0;
    }

    /**
     * This radius and getImageCornerRadius both return 4.
     */
    public int getCornerRadius() {
        return 4;
    }

    public int getImageCornerRadius() {
        return 4;
    }

    /**
     * Of the boolean switches, only isReportEnabled, isCommentInputEnabled and isAvatarClickable
     * return true; all the others are false.
     */
    public boolean isEnabled() {
        return false;
    }

    public boolean isLoopEnabled() {
        return false;
    }

    public boolean isBannerEnabled() {
        return false;
    }

    public boolean isMixEnabled() {
        return false;
    }

    public boolean isStickEnabled() {
        return false;
    }

    public boolean isSdkPlayerEnabled() {
        return false;
    }

    public boolean isReportEnabled() {
        return true;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isFeatureEnabled() {
        return false;
    }

    public boolean isCustomPlayerEnabled() {
        return false;
    }

    public boolean isCommentInputEnabled() {
        return true;
    }

    public boolean isCenterInsideCover() {
        return false;
    }

    public boolean isAvatarClickable() {
        return true;
    }

    public boolean isAlwaysShown() {
        return false;
    }

    public boolean isAllTagEnabled() {
        return false;
    }

    public boolean isTagPairEnabled() {
        return false;
    }

    public boolean hasSideCard() {
        return false;
    }

    public boolean isAdHidden() {
        return false;
    }

    /**
     * Parse these with Color.parseColor; "#F04142", for example, becomes 0xFFF04142. The error
     * pair repeats the default pair of #FFFFFF text on #F04142.
     */
    public String getTextColor() {
        return "#FFFFFF";
    }

    public String getBgColor() {
        return "#F04142";
    }

    public String getEmptyTextColor() {
        return "#999999";
    }

    public String getEmptyBgColor() {
        return "#F5F5F5";
    }

    public String getErrorTextColor() {
        return "#FFFFFF";
    }

    public String getErrorBgColor() {
        return "#F04142";
    }

    public String getDisabledTextColor() {
        return "#CCCCCC";
    }

    public String getDisabledBgColor() {
        return "#F5F5F5";
    }

    public String getBackgroundColor() {
        return "#F2F2F2";
    }

    public String getTabSelectedColor() {
        return "#222222";
    }

    public String getIndicatorColor() {
        return "#F04142";
    }

    /** The primary and secondary text colours of content cards. */
    public static final class ColorTheme {
        /**
         * Both values are ARGB ints as Color.parseColor returns them.
         */
        private final int primary, secondary;

        public ColorTheme(int primary, int secondary) {
            this.primary = primary;
            this.secondary = secondary;
        }

        public int getPrimaryColor() {
            return primary;
        }

        public int getSecondaryColor() {
            return secondary;
        }
    }
}
