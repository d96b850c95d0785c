/*
 * Plain holder of an author's id, display name, avatar URL and blocked flag, read through getters.
 */
package app.feed.item;

/** The author of an item. */
public class Author {
    public String userId;
    public String name;
    public String avatarUrl;
    public boolean blocked;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads the same name field as getName.
     */
    public String getNickname() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean isBlocked() {
        return blocked;
    }
}
