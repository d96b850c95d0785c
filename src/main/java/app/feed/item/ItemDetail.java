package app.feed.item;

/**
 * Detail record attached to a FeedItem. Several accessors use names that differ from their fields,
 * so renaming either side must keep the pairs below in step.
 */
public class ItemDetail {
    public int code;
    public String token;
    public boolean active;
    public String title;
    public int size;
    public String path;
    public String action;
    public String url;
    public String label;
    public int offset;
    public String caption;
    public boolean primary;
    public int step = 0;
    public boolean expanded = false;

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public String getAction() {
        return action;
    }

    public String getPath() {
        return path;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isActive() {
        return active;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stores into size. getCount reads the same field.
     */
    public void setCount(int size) {
        this.size = size;
    }

    /**
     * Plural accessor name over the singular step field. It starts at 0 until set.
     */
    public void setSteps(int step) {
        this.step = step;
    }

    public String getToken() {
        return token;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public String getCaption() {
        return caption;
    }

    /**
     * The status accessors map to code, not to a field named status. This value is independent of
     * FeedItem.getStatus.
     */
    public int getStatus() {
        return code;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getCount() {
        return size;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Writes code. getStatus returns it unchanged, with no range check.
     */
    public void setStatus(int code) {
        this.code = code;
    }

    public int getSteps() {
        return step;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setPinned(boolean pinned) {
        // No-op.
    }

    public void setPriority(int priority) {
        // No-op.
    }

    public void setTimestamp(long timestamp) {
        // No-op.
    }

    /** The user an item of the follow lists stands for: id and whether the viewer follows them. */
    public String id;
    public boolean followed;

    public String getId() {
        return id;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    /** Scene a list requests with when no page config names one. */
    public int defaultSceneId;

    public int getDefaultSceneId() {
        return defaultSceneId;
    }

    /** Whether the user is muted, and the line under the title. */
    public boolean muted;
    public String subtitle;

    /** The follow state (followed) under the name its first-commit readers use (isAdAllowed, bindSettings). */
    public boolean isBlocked() {
        return followed;
    }

    public void setBlocked(boolean blocked) {
        this.followed = blocked;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /** The author page's profile: the user's cover picture and counts. */
    public String coverUrl;
    public long likeCount;
    public long fansCount;
    public long followingCount;

    /** The user's id (id), under the name the author page reads it by. */
    public String getUserId() {
        return id;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public long getFansCount() {
        return fansCount;
    }

    public long getFollowingCount() {
        return followingCount;
    }
}
