/*
 * Returns the video folder inside the app's cache dir, creating it first when it is missing; a
 * failed mkdirs is not reported.
 */
package app.tnc.util;

import android.content.Context;

import java.io.File;

/** Cache folders of the content code. */
public final class CacheDirs {
    public static File getVideoCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "video");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
