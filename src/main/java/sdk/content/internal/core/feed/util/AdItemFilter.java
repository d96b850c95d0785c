/*
 * Parses a tag string through the shared DeviceConfig instance and picks tags from the result. One
 * method keeps each tag that passes its validity check, and two return the id of the first tag
 * flagged primary or secondary. Each call parses the string again, so nothing is cached between
 * calls.
 */
package sdk.content.internal.core.feed.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import sdk.content.internal.core.feed.model.TagInfo;
import sdk.content.internal.core.feed.settings.DeviceConfig;

public class AdItemFilter {

    /**
     * Never returns null. A null or empty parse result, or a list whose tags are all null or
     * invalid, yields an empty list, and the parsed order of the kept tags is preserved.
     */
    @NonNull
    public static List<TagInfo.Tag> filterValidItems(@Nullable final String str) {
        List<TagInfo.Tag> tagList = new ArrayList<>();

        List<TagInfo.Tag> tags = DeviceConfig.getInstance().parseTags(str);
        if (tags != null && !tags.isEmpty()) {
            for (TagInfo.Tag tag : tags) {
                if (tag != null && tag.isValid()) {
                    tagList.add(tag);
                }
            }
        }

        return tagList;
    }

    /**
     * Returns null for a null or empty string, an empty parse result, or no primary tag. With
     * several primary tags only the first in parse order counts, since the loop breaks on it.
     */
    public static String findPrimaryItemId(@Nullable final String str) {
        String id = null;
        if (!TextUtils.isEmpty(str)) {
            List<TagInfo.Tag> tags = DeviceConfig.getInstance().parseTags(str);
            if (tags != null && !tags.isEmpty()) {
                for (TagInfo.Tag tag : tags) {
                    if (tag != null && tag.isPrimary()) {
                        id = tag.getId();
                        break;
                    }
                }
            }
        }
        return id;
    }

    public static String findSecondaryItemId(@Nullable final String str) {
        String id = null;
        if (!TextUtils.isEmpty(str)) {
            List<TagInfo.Tag> tags = DeviceConfig.getInstance().parseTags(str);
            if (tags != null && !tags.isEmpty()) {
                for (TagInfo.Tag tag : tags) {
                    if (tag != null && tag.isSecondary()) {
                        id = tag.getId();
                        break;
                    }
                }
            }
        }
        return id;
    }

}
