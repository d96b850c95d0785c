package app.ad.feed.model;

/** One ad request of the content feeds: its scene, slot code id, accepted size in dp and ad count. */
public class AdDrawSession {
    private final String scene;
    private String codeId = "";
    private int width;
    private int height;
    private int count = 1;
    private int key;
    private int position;
    private String channel;
    private java.util.Map<String, Object> extras;
    private String category;
    private int sourceType;
    private boolean luckEnabled;

    private AdDrawSession(String scene) {
        this.scene = scene == null ? "" : scene;
    }

    public static AdDrawSession create(String scene) {
        return new AdDrawSession(scene);
    }

    public static AdDrawSession forScene(String scene) {
        return new AdDrawSession(scene);
    }

    public static AdDrawSession obtain(String scene) {
        return new AdDrawSession(scene);
    }

    /** The slot this session loads for, as ad events name it: its code id. */
    public String getSlot() { return codeId; }

    /** Where the session's ads are shown from: the app context. */
    public android.content.Context getContext() { return app.runtime.AppContext.INSTANCE.getContext(); }

    /** The session id of the feed page that owns this request: its host key. */
    public int getSessionId() { return key; }

    public void setSessionId(int sessionId) { this.key = sessionId; }

    public void setExtraParams(java.util.Map<String, Object> extras) { this.extras = extras; }

    public void setCategory(String category) { this.category = category; }

    public void setSourceType(int sourceType) { this.sourceType = sourceType; }

    public void setLuckEnabled(boolean luckEnabled) { this.luckEnabled = luckEnabled; }

    public String getScene() { return scene; }

    /** The slot's ad id, which ad events carry back: the code id. */
    public String getAdId() { return codeId; }

    public void setAdCodeId(String codeId) { setCodeId(codeId); }

    /** Key of the host (the widget params) that owns this request. */
    public int getKey() { return key; }

    public void setKey(int key) { this.key = key; }

    public void setHostId(int hostId) { this.key = hostId; }

    public void setChannel(String channel) { this.channel = channel; }

    public void setTag(String tag) { this.channel = tag; }

    public void setExtras(java.util.Map<String, Object> extras) { this.extras = extras; }

    public void setPosition(int position) { this.position = position; }

    public String getCodeId() { return codeId; }

    public void setCodeId(String codeId) { this.codeId = codeId == null ? "" : codeId; }

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }

    public int getCount() { return count; }
}
