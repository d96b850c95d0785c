// Stand-in for the player SDK's texture-render base (TTVideoEngine texture renderer, not served): a render thread
// whose handler hands messages to handleMessage and the quad the subclasses draw; it makes no EGL context or texture.
package app.video.superres.gl;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public abstract class GlRenderBase {
    public static final String TAG = "TextureRenderer";

    public final boolean enableSr;
    public boolean enable2d;
    public int textureId = -1;
    public int currentTextureId = -1;
    public int oesProgram, oesPositionLoc, oesTexCoordLoc, oesMatrixLoc;
    public int program2d, position2dLoc, texCoord2dLoc;
    public final float[] mSTMatrix = new float[16];
    public final FloatBuffer vertexBuffer = floats(-1f, -1f, 0f, 1f, -1f, 0f, -1f, 1f, 0f, 1f, 1f, 0f);
    public final FloatBuffer texBuffer = floats(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f);
    private final HandlerThread thread = new HandlerThread(TAG);
    public final Handler handler;

    public GlRenderBase(boolean enableSr, int srAlgType) {
        this.enableSr = enableSr;
        this.enable2d = enableSr;
        thread.start();
        handler = new Handler(thread.getLooper(), msg -> {
            handleMessage(msg);
            return true;
        });
    }

    private static FloatBuffer floats(float... values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public void reportError(int code, String message) {
        ActivityTracker.log2(TAG, "error " + code + ": " + message);
    }

    public abstract void handleMessage(Message msg);

    public abstract boolean drawTexture(SurfaceTextureWrapper surfaceTexture);

    public abstract void onInit();

    public abstract void releaseSr();

    public abstract void deletePrograms();

    public synchronized void destroy() {
        releaseSr();
        deletePrograms();
        thread.quitSafely();
    }
}
