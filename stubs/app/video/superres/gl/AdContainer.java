// Stand-in for the player SDK's OpenCL super-resolution engine (not served): no kernel loads here, so init fails
// and the renderer draws the plain frame.
package app.video.superres.gl;

public class AdContainer {
    public boolean init(String kernelBinPath, int algType, boolean isExternalOes) {
        return false;
    }

    public boolean initWithMaxSize(String kernelBinPath, int algType, boolean isExternalOes, int maxHeight, int maxWidth) {
        return false;
    }

    public int process(int textureId, int width, int height, float[] matrix, boolean isOes) {
        return -1;
    }

    public int getResultTexture() {
        return -1;
    }

    public void release() {
    }
}
