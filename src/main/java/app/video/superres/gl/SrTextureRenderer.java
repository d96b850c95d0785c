/*
 * Draws frames from a SurfaceTextureWrapper with OpenGL ES 2.0, optionally passing them first
 * through a super-resolution instance held in an AdContainer. Messages with what 12 build or
 * replace that instance from a Bundle config, and what 25 attaches or releases a Surface on a
 * wrapper. drawTexture latches the newest image, tries super resolution when the type and texture
 * target allow it, draws to every EGL surface the wrapper holds, then draws once more at the
 * wrapper's display size. Processed frames go through the plain 2D program, the rest through the
 * external OES program with the wrapper's transform matrix. onInit builds both programs and
 * deletePrograms frees them.
 */
package app.video.superres.gl;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Message;
import android.view.Surface;

import java.nio.Buffer;
import java.util.Map;

@TargetApi(18)
public class SrTextureRenderer extends GlRenderBase {

    /**
     * Set when an init fails; processSr consumes it on the next frame, setting error state 1 once
     * and clearing it.
     */
    public boolean srFailed = false;
    /**
     * Null until a config initializes successfully; set back to null on init failure, on a type
     * change and in releaseSr.
     */
    public AdContainer superRes = null;
    /**
     * Type of the loaded instance; it starts at 3, which drawTexture never treats as supported,
     * and changes only after an init succeeds.
     */
    public int srAlgType = 3;

    public SrTextureRenderer(boolean enableSr,int srAlgType){
        super(enableSr, srAlgType);

    }

    /**
     * Builds the external OES program, whose vertex shader multiplies texture coordinates by
     * uSTMatrix. The first missing location is reported through reportError and the lookups after
     * it are skipped.
     */
    private void initOesProgram() {
        int vertexShader = GlUtil.compileShader(GLES20.GL_VERTEX_SHADER,
                "uniform mat4 uSTMatrix;\nattribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n  gl_Position = aPosition;\n  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n}\n");
        int fragmentShader = GlUtil.compileShader(GLES20.GL_FRAGMENT_SHADER,
                "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 vTextureCoord;\nuniform samplerExternalOES sTexture;\nvoid main() {\n  gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n");


        oesProgram = GlUtil.createProgram(vertexShader, fragmentShader, null);


        GLES20.glUseProgram(oesProgram);

        oesPositionLoc = GLES20.glGetAttribLocation(oesProgram, "aPosition");
          if (oesPositionLoc == -1) {
          reportError(0,
            "Could not get attrib location for vPosition");
          return;
        }

        oesTexCoordLoc = GLES20.glGetAttribLocation(oesProgram, "aTextureCoord");
        if (oesTexCoordLoc == -1) {
          reportError(0,
            "Could not get attrib location for aTextureCoord");
          return;
        }

        oesMatrixLoc = GLES20.glGetUniformLocation(oesProgram, "uSTMatrix");
        if (oesMatrixLoc == -1) {
          reportError(0,
            "Could not get attrib location for uSTMatrix");
        }

    }

    /**
     * Built only when enable2d is set; unlike the OES program, texture coordinates pass through
     * without a matrix.
     */
    private void init2dProgram() {

        if (!enable2d) {
            return;
        }


        int vertexShader = GlUtil.compileShader(GLES20.GL_VERTEX_SHADER,
                "attribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n  gl_Position =  aPosition;\n  vTextureCoord = aTextureCoord.xy;\n}\n");
        int fragmentShader = GlUtil.compileShader(GLES20.GL_FRAGMENT_SHADER,
                "precision mediump float;\nvarying vec2 vTextureCoord;\nuniform sampler2D sTexture;\nvoid main() {\n  gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n");


        program2d = GlUtil.createProgram(vertexShader, fragmentShader, null);


        GLES20.glUseProgram(program2d);

        position2dLoc = GLES20.glGetAttribLocation(program2d, "aPosition");
          if (position2dLoc == -1) {
          reportError(0,
            "Could not get attrib location for aPosition");
          return;
        }

        texCoord2dLoc = GLES20.glGetAttribLocation(program2d, "aTextureCoord");
        if (texCoord2dLoc == -1) {
          reportError(0,
            "Could not get attrib location for aTextureCoord");
        }

    }

    /**
     * All three strings must be non-null and non-empty, or nothing changes.
     */
    private void applySrConfig(Message msg) {
        Bundle data = msg.getData();

        if (data == null) {
            ActivityTracker.log2(TAG, "set super resolution config but missing bundle?");
            return;
        }

        int srAlgType = data.getInt("srAlgType");
        int srMaxSizeWidth = data.getInt("srMaxSizeWidth");
        int srMaxSizeHeight = data.getInt("srMaxSizeHeight");
        String kernelBinPath = (String) data.getSerializable("kernelBinPath");
        String oclModleName = (String) data.getSerializable("oclModleName");
        String dspModleName = (String) data.getSerializable("dspModleName");

        if (kernelBinPath == null || kernelBinPath.isEmpty() || oclModleName == null || oclModleName.isEmpty() || dspModleName == null || dspModleName.isEmpty()) {
            ActivityTracker.log2(TAG, "sr config is empty");
            return;
        }


        // A new instance is built only when the requested type differs from the loaded one, so a
        // repeated type keeps the current instance even when the paths differ.
        if (this.srAlgType != srAlgType) {
            if (superRes != null) {
                ActivityTracker.log2(TAG, "release prev SR instance");
                superRes.release();
                superRes = null;
            }
            ActivityTracker.log2(TAG, "start init sr");
            superRes = new AdContainer();

            // Both maxima must be positive to use initWithMaxSize, which takes height before
            // width; width 1920 with height 0 falls back to plain init.
            if (srMaxSizeWidth > 0 && srMaxSizeHeight > 0) {

                if ( !superRes.initWithMaxSize(kernelBinPath, srAlgType, true, srMaxSizeHeight, srMaxSizeWidth) ) {
                    // this.srAlgType is left unchanged on failure, so a later config with the same
                    // type tries again.
                    srFailed = true;
                    ActivityTracker.log2(TAG, "sr init set max texture size failed");
                    superRes.release();
                    superRes = null;
                    return;
                }

            } else {

                if ( !superRes.init(kernelBinPath, srAlgType, true) ) {
                    srFailed = true;
                    ActivityTracker.log2(TAG, "sr init failed");
                    superRes.release();
                    superRes = null;
                    return;
                }

            }

            this.srAlgType = srAlgType;


            ActivityTracker.log2(TAG, "init sr success");
        }
    }


    /**
     * Returns the result texture id, or -1 when there is no instance, the wrapper rejects the
     * size, or processing fails; only a processing failure sets error state 2.
     */
    public final int processSr(int textureID, SurfaceTextureWrapper st, boolean isOes) {

        int w = st.getWidth();
        int h = st.getHeight();
        int srTextureID = -1;

        if (superRes == null) {

            if (srFailed) {
                st.setErrorState(1);
                srFailed = false;
            }

            return srTextureID;
        }


        // A rejected size returns -1 without an error state, so the caller draws the frame
        // unprocessed.
        if (!st.checkSize(w, h)) {

            return srTextureID;
        }

        // drawTextureOes fills mSTMatrix again later, so this value only needs to hold for the
        // process call.
        st.getTransformMatrix(mSTMatrix);

        int ret = superRes.process(textureID, w, h, mSTMatrix, isOes);

        if (ret == -1) {
            ActivityTracker.log2(TAG, "process SR failed");
            st.setErrorState(2);
            return -1;
        }

        srTextureID = superRes.getResultTexture();

        return srTextureID;


    }


    /**
     * For what 25, arg1 1 calls setSurface, 2 calls setSurfaceNoWait and 3 calls releaseSurface;
     * other arg1 values and other what codes do nothing.
     */
    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 12:

                applySrConfig(msg);

                break;
            case 25:

                Bundle data = msg.getData();

                Surface surface = (Surface) data.getParcelable("surface");
                SurfaceTextureWrapper surfaceTexture = (SurfaceTextureWrapper) data.getSerializable("texture");

                if (msg.arg1 == 1) {

                    surfaceTexture.setSurface(surface);

                } else if (msg.arg1 == 2) {

                    surfaceTexture.setSurfaceNoWait(surface);

                } else if (msg.arg1 == 3) {

                    surfaceTexture.releaseSurface();
                }

                break;

        }

    }

    /**
     * Returns true only when the frame reaches the final draw and glGetError then reports no
     * error.
     */
    @Override
    public boolean drawTexture(SurfaceTextureWrapper nowSurfaceTexture) {

        if (nowSurfaceTexture == null) {
            ActivityTracker.log2(TAG, "surface texture is null not draw");
            return false;
        }


        // The released check and updateTexImage happen under one hold of the lock, and the finally
        // block unlocks on the early return too.
        try {
            nowSurfaceTexture.lock();

            if (nowSurfaceTexture.isReleased()) {
                ActivityTracker.log2(TAG, "surface texture is released not draw");
                return false;
            }


            nowSurfaceTexture.updateTexImage();
        } finally {
            nowSurfaceTexture.unlock();
        }

        // The image has already been latched at this point, so a paused wrapper still consumes it.
        if (nowSurfaceTexture.isPaused()) {
            ActivityTracker.log2(TAG, "texture" + nowSurfaceTexture + " is paused");
            return false;
        }

        // A wrapper with no ready EGL surface gets one creation retry here, but only while no
        // message 4 is queued on the handler.
        if (!nowSurfaceTexture.isReady()) {

            if (nowSurfaceTexture.getSurface() == null) {
                ActivityTracker.log2(TAG, "texture : " + nowSurfaceTexture + " not set surface");
                return false;
            }

            if( !handler.hasMessages(4) ) {

                ActivityTracker.log2(TAG, "texture : " + nowSurfaceTexture + ", retry create");

                boolean ret = nowSurfaceTexture.createEglSurface(false, EGL14.EGL_NO_SURFACE);

                if (!ret) {
                    ActivityTracker.log2(TAG, "texture : " + nowSurfaceTexture + ", retry failed");
                    return false;
                }
            }

        }


        // The acquired texture is released on both later return paths.
        SurfaceTextureImpl surfaceTextureImpl = nowSurfaceTexture.acquireTexture();

        int texID = surfaceTextureImpl.getTextureId();

        // Only tried for types 0 or 1, with the 2D program enabled and texture target 1.
        boolean isSupProcessSR = (srAlgType == 0 || srAlgType == 1) && enable2d && nowSurfaceTexture.getTextureTarget() == 1;

        boolean processedSr = false;

        if (isSupProcessSR) {

            // On -1, texID keeps the OES id and processedSr stays false, so drawFrame uses the OES
            // program.
            int result = processSr(texID, nowSurfaceTexture, true);

            if (result != -1) {
                ActivityTracker.log2(TAG, "sr process success");
                texID = result;
                processedSr = true;
            } else {
                ActivityTracker.log2(TAG, "ocl sr failed");
            }
        }

        boolean ret = false;
        boolean lastRet = false;

        // Each extra surface is drawn at its own size; lastRet notes that at least one was drawn.
        for (Map.Entry<Surface, EGLSurface> entry : nowSurfaceTexture.getEglSurfaces().entrySet()) {
            EGLSurface recode2Surface = entry.getValue();
            nowSurfaceTexture.makeCurrent(recode2Surface);

            drawFrame(texID, nowSurfaceTexture, processedSr, nowSurfaceTexture.getSurfaceWidth(recode2Surface), nowSurfaceTexture.getSurfaceHeight(recode2Surface));

            nowSurfaceTexture.swapBuffers(recode2Surface);

            lastRet = true;
        }

        // When another texture id is current, this wrapper takes over only if ready and then
        // updates currentTextureId; otherwise it releases the texture and returns false.
        if (!nowSurfaceTexture.isCurrent(currentTextureId)) {

            if (!nowSurfaceTexture.isReady()) {
                ActivityTracker.log2(TAG, "tex: " + nowSurfaceTexture + " not current object id " + currentTextureId + ", " + nowSurfaceTexture.getCurrentTextureId());
                surfaceTextureImpl.release();
                return false;
            }

            ActivityTracker.log2(TAG, "not active texture but already make current : " + nowSurfaceTexture);
            nowSurfaceTexture.makeActive();
            currentTextureId = nowSurfaceTexture.getCurrentTextureId();

            ActivityTracker.log2(TAG, "texture switch surface & playing " + currentTextureId);

        } else {

            // When already current, makeActive runs only after at least one extra surface was
            // drawn.
            if (lastRet) {
                nowSurfaceTexture.makeActive();
            }
        }

        // The final draw uses the display size and goes to whichever surface is current after the
        // steps above.
        drawFrame(texID, nowSurfaceTexture, processedSr, nowSurfaceTexture.getDisplayWidth(), nowSurfaceTexture.getDisplayHeight());

        surfaceTextureImpl.release();

        // Zero is GL_NO_ERROR, so any pending GL error makes the frame count as failed.
        ret = GLES20.glGetError() == 0;

        return ret;
    }

    /**
     * Does nothing while textureId is -1; the OES program is built before the 2D one.
     */
    @Override
    public void onInit() {

        if (textureId == -1) {
            return;
        }

        initOesProgram();

        init2dProgram();

    }

    @Override
    public void releaseSr() {
        if (superRes != null) {
            ActivityTracker.log2(TAG, "release video sr");
            superRes.release();
            superRes = null;
        }
    }



    /**
     * Clears to transparent black and draws a four-vertex triangle strip with the texture on unit
     * 0.
     */
    public final void drawTexture2d(int textureID, int imgWidth, int imgHeight) {

        GLES20.glUseProgram(program2d);

        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);


        GLES20.glViewport(0, 0, imgWidth, imgHeight);


        ((Buffer) vertexBuffer).position(0);

        // The buffer was rewound just above because glVertexAttribPointer reads from its current
        // position; three floats per vertex give a 12-byte stride.
        GLES20.glVertexAttribPointer(position2dLoc, 3, GLES20.GL_FLOAT, false, 12, vertexBuffer);

        GLES20.glEnableVertexAttribArray(position2dLoc);


        ((Buffer) texBuffer).position(0);

        // Two floats per texture coordinate give an 8-byte stride.
        GLES20.glVertexAttribPointer(texCoord2dLoc, 2, GLES20.GL_FLOAT, false, 8, texBuffer);

        GLES20.glEnableVertexAttribArray(texCoord2dLoc);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureID);


        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);


        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);


        GLES20.glDisableVertexAttribArray(position2dLoc);

        GLES20.glDisableVertexAttribArray(texCoord2dLoc);

    }

    /**
     * Same strip as drawTexture2d, but it samples an external OES texture through the wrapper's
     * transform matrix, fetched again on each call.
     */
    public final void drawTextureOes(int textureID,  SurfaceTextureWrapper surfaceTexture,int imgWidth, int imgHeight) {

        GLES20.glUseProgram(oesProgram);

        surfaceTexture.getTransformMatrix(mSTMatrix);

        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        GLES20.glViewport(0, 0, imgWidth, imgHeight);


        ((Buffer) vertexBuffer).position(0);

        GLES20.glVertexAttribPointer(oesPositionLoc, 3, GLES20.GL_FLOAT, false, 12, vertexBuffer);

        GLES20.glEnableVertexAttribArray(oesPositionLoc);


        ((Buffer) texBuffer).position(0);

        GLES20.glVertexAttribPointer(oesTexCoordLoc,  2, GLES20.GL_FLOAT, false, 8, texBuffer);

        GLES20.glEnableVertexAttribArray(oesTexCoordLoc);

        GLES20.glUniformMatrix4fv(oesMatrixLoc, 1, false, mSTMatrix, 0);

        //bind oes texture
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureID);
        // The texture is bound before unit 0 is selected, so the binding goes to whichever unit
        // was active at that moment.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);


        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);


        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);


        GLES20.glDisableVertexAttribArray(oesPositionLoc);

        GLES20.glDisableVertexAttribArray(oesTexCoordLoc);
    }

    /**
     * A processed frame is a regular 2D texture and needs the 2D program, while a raw frame is an
     * external OES texture.
     */
    public final void drawFrame(int textureID, SurfaceTextureWrapper surfaceTexture, boolean processedSr, int imgWidth, int imgHeight) {


        if (processedSr) {

            drawTexture2d(textureID, imgWidth, imgHeight);

        } else {

            drawTextureOes(textureID, surfaceTexture,imgWidth, imgHeight);
        }

    }

    /**
     * Only ids above 0 are deleted, because 0 means no program was created.
     */
    @Override
    public void deletePrograms() {

        ActivityTracker.log2(TAG, "delete program");

        if (oesProgram > 0) {
            GLES20.glDeleteProgram(oesProgram);
        }

        if (program2d > 0) {
            GLES20.glDeleteProgram(program2d);
        }
    }

    /**
     * Only delegates to the base class, holding this object's lock while it runs.
     */
    @Override
    public synchronized void destroy() {
        super.destroy();

    }

}
