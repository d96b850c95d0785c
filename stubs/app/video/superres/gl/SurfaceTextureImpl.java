// Part of the stand-in for the player SDK's texture renderer (not served): one frame's hold on a texture.
package app.video.superres.gl;

public class SurfaceTextureImpl {
    private final Counter holds;
    private final int textureId;

    public SurfaceTextureImpl(Counter holds, int textureId) {
        this.holds = holds;
        this.textureId = textureId;
        holds.next();
    }

    public int getTextureId() {
        return textureId;
    }

    public void release() {
        holds.previous();
    }
}
