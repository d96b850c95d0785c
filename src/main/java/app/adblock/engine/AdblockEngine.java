package app.adblock.engine;

import android.net.Uri;

import app.timing.dispatch.AppRuntime;

/**
 * The ad-block engine over {@link AdblockEngineAdapter}: urls are blocked only by rules that loaded,
 * so without the native rule engine nothing is blocked.
 */
public final class AdblockEngine {
    private static volatile AdblockEngine instance;
    private final AdblockEngineAdapter adapter;

    private AdblockEngine(AdblockEngineAdapter adapter) {
        this.adapter = adapter;
    }

    public static AdblockEngine getInstance() {
        if (instance == null) {
            synchronized (AdblockEngine.class) {
                if (instance == null) {
                    instance = new AdblockEngine(new AdblockEngineAdapter(AppRuntime.getInstance().getContext()));
                }
            }
        }
        return instance;
    }

    /** Whether a resource of the page at baseUrl is blocked. */
    public boolean shouldBlock(Uri uri, String baseUrl) {
        return adapter.checkUrl(uri.toString(), "", new AdblockEngineBridge.CheckRequest(baseUrl));
    }

    /** Loads the rule file of each (path, file name) pair; true only if all loaded. */
    public boolean parseRules(String[] paths, String[] fileNames) {
        if (paths == null || fileNames == null || paths.length == 0 || paths.length != fileNames.length) {
            return false;
        }
        boolean all = true;
        for (int i = 0; i < paths.length; i++) {
            all &= adapter.loadRules(paths[i], fileNames[i]);
        }
        return all;
    }
}
