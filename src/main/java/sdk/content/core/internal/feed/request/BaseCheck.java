package sdk.content.core.internal.feed.request;

/** A follow or unfollow action: who acts (user id), on whom (target id), its type and where it started. */
public class BaseCheck {
    public long userId;
    public String targetId;
    public int type;
    public String source;

    public static BaseCheck create() {
        return new BaseCheck();
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
