package sdk.content.internal.core.feed.model;

import android.text.TextUtils;

/** Scene tags from the content settings: each maps a scene to an item id, as its primary or secondary id. */
public class TagInfo {
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;

    public static class Tag {
        public String id;
        public int type;

        public Tag(String id, int type) {
            this.id = id;
            this.type = type;
        }

        /** The shown name of the tag when it is a news category. */
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /** The category a news tab of this tag shows: the tag's id. */
        public String getCategory() {
            return id;
        }

        public boolean isValid() {
            return !TextUtils.isEmpty(id);
        }

        public boolean isPrimary() {
            return type == TYPE_PRIMARY;
        }

        public boolean isSecondary() {
            return type == TYPE_SECONDARY;
        }
    }
}
