/*
 * Exposes adblock controls by forwarding each call to the SDK-to-glue object held by the runtime's
 * loader. One shared instance comes from the nested holder. Every method fetches the glue again,
 * returns false when it is null, and otherwise returns the glue's own result.
 */
package app.timing.dispatch;

import com.bytedance.lynx.webview.glue.ISdkToGlue;
import com.bytedance.lynx.webview.glue.sdk111.ISdkToGlueSdk111;
import com.bytedance.lynx.webview.glue.sdk113.ISdkToGlueSdk113;

public class AdblockManager {
    public static AdblockManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialised, which the JVM does only once, so every
         * caller gets this same object.
         */
        public static final AdblockManager instance = new AdblockManager();
        public static AdblockManager getInstance() {
            return instance;
        }
    }


    public final ISdkToGlue getGlue() {
        return AppRuntime.getInstance().getLoader().getSdkToGlue(); // the runtime's loader holds the glue
    }

    public boolean isAdblockEnabled() {
        // ISdkToGlue is assigned here without a cast, so it must extend both ISdkToGlueSdk111 and
        // ISdkToGlueSdk113.
        ISdkToGlueSdk111 glue = getGlue();
        if (glue == null) {
            return false;
        }
        return glue.isAdblockEnable();
    }

    public boolean setAdblockEnabled(boolean enabled) {
        ISdkToGlueSdk111 glue = getGlue();
        if (glue == null) {
            return false;
        }
        return glue.setAdblockEnable(enabled);
    }

    public boolean isTtwebviewAdblockAvailable() {
        // Uses the Sdk113 interface, as setRustRules does.
        ISdkToGlueSdk113 glue = getGlue();
        if (glue == null) {
            return false;
        }
        return glue.isTTwebviewAdblockAvailable();
    }

    public boolean setAdblockRules(String[] filterLists, String[] trustedSitesList) {
        ISdkToGlueSdk111 glue = getGlue();
        if (glue == null) {
            return false;
        }
        return glue.setAdblockRulesPath(filterLists, trustedSitesList);
    }

    public boolean setRustRules(String[] filterLists, String[] trustedSitesList) {
        ISdkToGlueSdk113 glue = getGlue();
        if (glue == null) {
            return false;
        }
        return glue.setRustRulesPath(filterLists, trustedSitesList);
    }

    public boolean applyAdblockDeserializeFile(String fileName, String rootDir) {
        ISdkToGlueSdk111 glue = getGlue();
        if (glue == null) {
            return false;
        }
        return glue.setAdblockDeserializeFile(fileName, rootDir);
    }
}
