package app.ad.feed.model;

/** One ad request of the content feeds: its scene, slot code id, accepted size in dp and ad count. */
public class AdDrawSession {
    private final String scene;
    private String codeId = "";
    private int width;
    private int height;
    private int count = 1;

    private AdDrawSession(String scene) {
        this.scene = scene == null ? "" : scene;
    }

    public static AdDrawSession create(String scene) {
        return new AdDrawSession(scene);
    }

    public String getScene() { return scene; }

    public String getCodeId() { return codeId; }

    public void setCodeId(String codeId) { this.codeId = codeId == null ? "" : codeId; }

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }

    public int getCount() { return count; }
}
