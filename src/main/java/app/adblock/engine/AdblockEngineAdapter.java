/*
 * Holds at most one TTWebViewAdblockWrapper and answers URL checks through it, returning false
 * while none is loaded. loadRules and loadRuleFile each drop the current wrapper, build a fresh
 * one rooted at the context's cache directory, and install it only if its load call returns true,
 * so a failed load leaves no wrapper at all. checkUrl and both loaders synchronize on lock, so a
 * check never runs while a wrapper is being replaced.
 */
package app.adblock.engine;

import android.content.Context;

import com.bytedance.lynx.webview.adblock.TTWebViewAdblockWrapper;

public class AdblockEngineAdapter implements AdblockEngineBridge.UrlChecker {
    public TTWebViewAdblockWrapper wrapper;
    public Context context;
    public Object lock = new Object();

    public AdblockEngineAdapter(Context ctx) {

        this.setContext(ctx);
    }

    @Override
    public boolean checkUrl(String url, String type, AdblockEngineBridge.CheckRequest recognizedRequest) {
        synchronized (lock) {
            if (null != wrapper) {
                return wrapper.oOO0000O(url, type, recognizedRequest.getSource(), false);
            } else {
                return false;
            }
        }
    }

    public boolean loadRules(String path, String fileName) {
        synchronized (lock) {
            if (null != wrapper) {
                wrapper.oOooOooO();
                wrapper = null;
            }

            // The local shadows the field, so this.wrapper stays null until the load call returns
            // true.
            TTWebViewAdblockWrapper wrapper = new TTWebViewAdblockWrapper(context.getCacheDir().getAbsolutePath());
            boolean ret = wrapper.oooooo0O(path, fileName);
            if (ret) {
                this.wrapper = wrapper;
                return true;
            } else return false;
        }
    }

    /**
     * Always returns true. The context must be non-null before either loader runs, because its
     * cache directory is read there.
     */
    public boolean setContext(Context ctx) {
        this.context = ctx;
        return true;
    }


    public boolean loadRuleFile(String ruleFilePath) {
        synchronized (lock) {
            if (null != wrapper) {
                wrapper.oOooOooO();
                wrapper = null;
            }

            TTWebViewAdblockWrapper wrapper = new TTWebViewAdblockWrapper(context.getCacheDir().getAbsolutePath());
            boolean ret = wrapper.oo000ooO(ruleFilePath);
            if (ret) {
                this.wrapper = wrapper;
                return true;
            } else return false;
        }
    }
}
