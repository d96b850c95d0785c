/*
 * Launches a file path on a Context. FACTORY is one shared Factory, and each create() call returns
 * a new FileProviderOpener. KEY_TARGET and KEY_NAME are decoded once, when their classes
 * initialize.
 */
package app.core.common;

import static app.codec2.DecryptKt.decryptString;

import android.content.Context;

import kotlin.jvm.JvmStatic;

public interface Launcher {

    Factory FACTORY = Factory.INSTANCE;

    String KEY_TARGET = decryptString(new byte[]{}, 245);

    void launch(Context context, String filePath);

    final class Factory {
        public static final Factory INSTANCE = new Factory();

        public static final String KEY_NAME = decryptString(new byte[]{}, 229);

        private Factory() {
        }

        @JvmStatic
        public final Launcher create() {
            return new FileProviderOpener();
        }
    }
}
