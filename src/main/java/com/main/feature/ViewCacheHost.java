package com.main.feature;

import android.view.View;

import com.syvanex.splash.SplashActivity; // com.splash.SplashActivity is taken as the manifest's splash screen (com.syvanex.splash), the fullest of the tree's SplashActivity classes

import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewCacheHost extends SplashActivity {
    public Map<Integer, View> viewCache5 = new LinkedHashMap();

    // Looks up a view by id and remembers it for later calls.
    @Override
    public View findCachedViewById(int id) {
        Map<Integer, View> map = this.viewCache5;
        View view = map.get(id);
        View result = view;
        if (view != null) return result;
        result = view = this.findViewById(id);
        // A view that is not found is never stored, so later calls for that id search the
        // hierarchy again instead of caching the miss.
        if (view == null) return result;
        map.put(id, view);
        result = view;
        return result;
    }

    @Override
    public void clearViewCache() {
        // After the layout is replaced, call this; otherwise earlier views, no longer on screen,
        // keep coming back from the cache.
        this.viewCache5.clear();
    }
}
