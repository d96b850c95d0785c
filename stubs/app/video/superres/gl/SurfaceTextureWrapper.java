// Part of the stand-in for the player SDK's texture renderer (not served): a video surface texture that gets no
// frames and makes no EGL surface here, so the renderer finds it never ready and draws nothing.
package app.video.superres.gl;

import android.opengl.EGLSurface;
import android.opengl.Matrix;
import android.view.Surface;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class SurfaceTextureWrapper implements Serializable {
    private static final Counter IDS = new AtomicCounter(1);

    private final transient ReentrantLock lock = new ReentrantLock();
    private final transient Counter holds = new AtomicCounter();
    private final int id = IDS.next();
    private transient Surface surface;
    private boolean released;
    private int errorState;
    private int width;
    private int height;

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getDisplayWidth() { return width; }

    public int getDisplayHeight() { return height; }

    public void setErrorState(int state) { errorState = state; }

    public boolean checkSize(int w, int h) { return w > 0 && h > 0; }

    public void getTransformMatrix(float[] matrix) { Matrix.setIdentityM(matrix, 0); }

    public void setSurface(Surface surface) { this.surface = surface; }

    public void setSurfaceNoWait(Surface surface) { this.surface = surface; }

    public Surface getSurface() { return surface; }

    public void releaseSurface() {
        surface = null;
        released = true;
    }

    public void lock() { lock.lock(); }

    public void unlock() { lock.unlock(); }

    public boolean isReleased() { return released; }

    public void updateTexImage() {
    }

    public boolean isPaused() { return false; }

    public boolean isReady() { return false; }

    public boolean createEglSurface(boolean wait, EGLSurface shareSurface) { return false; }

    public SurfaceTextureImpl acquireTexture() { return new SurfaceTextureImpl(holds, -1); }

    public int getTextureTarget() { return 0; }

    public Map<Surface, EGLSurface> getEglSurfaces() { return Collections.emptyMap(); }

    public void makeCurrent(EGLSurface eglSurface) {
    }

    public void swapBuffers(EGLSurface eglSurface) {
    }

    public int getSurfaceWidth(EGLSurface eglSurface) { return width; }

    public int getSurfaceHeight(EGLSurface eglSurface) { return height; }

    public boolean isCurrent(int textureId) { return id == textureId; }

    public int getCurrentTextureId() { return id; }

    public void makeActive() {
    }
}
