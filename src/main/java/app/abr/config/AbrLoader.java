/*
 * Loads the native library named abrmodule and records success in a shared static flag.
 */
package app.abr.config;

public class AbrLoader {
    public static volatile boolean loaded = false;

    public static synchronized void loadLibrary() {
        try {
            if (!loaded) {
                System.loadLibrary("abrmodule");
                // The flag is set only after the load returns, so a failed load leaves it false
                // and the next call tries again.
                loaded = true;
            }
        } catch (Throwable th) {
            th.toString();
        }
    }
}
