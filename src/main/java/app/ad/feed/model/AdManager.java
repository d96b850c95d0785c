package app.ad.feed.model;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.ob.loader.AdLoaderFactoryImpl;

/**
 * Ad requests of the content feeds: registers each session's loader (made by the {@link AdLoaderFactory}),
 * starts its loads, and keeps the ads loaded for each session until the feed takes them or its host goes.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private final AdLoaderFactory factory = new AdLoaderFactoryImpl();
    private final Map<AdDrawSession, AdLoadCallbacks> loaders = new HashMap<>();
    private final Map<AdDrawSession, List<AdLoader>> ads = new HashMap<>();
    private final Map<AdDrawSession, Integer> taken = new HashMap<>();
    private final Map<AdDrawSession, AdLoadCallbacks.LoadListener> waiting = new HashMap<>();
    private final Map<AdDrawSession, List<AdLoadCallbacks.LoadListener>> queued = new HashMap<>();

    public static AdManager getInstance() { return INSTANCE; }

    public static AdManager get() { return INSTANCE; }

    public static AdManager create() { return INSTANCE; }

    /** Makes the session's loader for the ad style; a style the factory has no loader for registers nothing. */
    public synchronized void requestAd(int adStyle, AdDrawSession session, IDPAdListener listener) {
        if (session == null || loaders.containsKey(session)) return;
        AdLoadCallbacks loader = factory.createLoader(false, adStyle, session, listener);
        if (loader != null) loaders.put(session, loader);
    }

    public void registerAd(int adStyle, AdDrawSession session, IDPAdListener listener) { requestAd(adStyle, session, listener); }

    /** Starts a load for the registered session, from the ad at {@code position} on. */
    public void prefetch(AdDrawSession session, int position) {
        AdLoadCallbacks loader;
        synchronized (this) { loader = session == null ? null : loaders.get(session); }
        if (loader == null) return;
        if (position >= 0) session.setPosition(position);
        loader.loadAd();
    }

    public void preload(AdDrawSession session, int position) { prefetch(session, position); }

    /** Registers the session's loader and starts its first load. */
    public void loadAd(int adStyle, AdDrawSession session, IDPAdListener listener) {
        requestAd(adStyle, session, listener);
        prefetch(session, 0);
    }

    public void preloadAd(int adStyle, AdDrawSession session, IDPAdListener listener) { loadAd(adStyle, session, listener); }

    /** Loads ads for one feed item: hands back those its scene already holds, else starts a load. */
    public void loadAd(int adStyle, AdParamsBuilder params, AdLoadCallbacks.LoadListener listener) {
        AdDrawSession session = sessionOf(params == null ? null : params.scene);
        List<AdLoader> ready;
        synchronized (this) { ready = ads.get(session); ready = ready == null ? null : new ArrayList<>(ready); }
        if (ready != null && !ready.isEmpty()) {
            if (listener != null) listener.onLoaded(ready);
            return;
        }
        if (listener != null) synchronized (this) {
            if (!waiting.containsKey(session)) waiting.put(session, listener);
            else {
                List<AdLoadCallbacks.LoadListener> more = queued.get(session);
                if (more == null) queued.put(session, more = new ArrayList<>());
                more.add(listener);
            }
        }
        loadAd(adStyle, session, (IDPAdListener) null);
        if (!loaders.containsKey(session) && listener != null) {
            synchronized (this) { waiting.remove(session); }
            listener.onError(-1, "no loader for ad style " + adStyle);
        }
    }

    /** A loader's request brought ads back: keeps them for the session and answers the feed item waiting on it. */
    public void onAdsLoaded(AdDrawSession session, List<AdLoader> loaded) {
        AdLoadCallbacks.LoadListener listener;
        List<AdLoadCallbacks.LoadListener> more;
        List<AdLoader> all;
        synchronized (this) {
            if (!loaders.containsKey(session)) return;
            List<AdLoader> list = ads.get(session);
            if (list == null) ads.put(session, list = new ArrayList<>());
            list.addAll(loaded);
            all = new ArrayList<>(list);
            listener = waiting.remove(session);
            more = queued.remove(session);
        }
        if (listener != null) listener.onLoaded(all);
        if (more != null) for (AdLoadCallbacks.LoadListener l : more) l.onLoaded(all);
        app.dp.sdk.core.card.registry.AdDrawRegistry.getInstance().post(new app.ad.presenter.AdEvent(session.getSlot()));
    }

    public void onLoadFailed(AdDrawSession session, int code, String message) {
        AdLoadCallbacks.LoadListener listener;
        List<AdLoadCallbacks.LoadListener> more;
        synchronized (this) { listener = waiting.remove(session); more = queued.remove(session); }
        if (listener != null) listener.onError(code, message);
        if (more != null) for (AdLoadCallbacks.LoadListener l : more) l.onError(code, message);
    }

    private synchronized AdDrawSession sessionOf(String scene) {
        String s = scene == null ? "" : scene;
        for (AdDrawSession session : loaders.keySet()) if (session.getScene().equals(s)) return session;
        return AdDrawSession.forScene(s);
    }

    /** Whether the session holds an ad, not yet taken, for the {@code index}-th ad slot of a feed batch. */
    public synchronized boolean shouldInsertAd(AdDrawSession session, int index) {
        List<AdLoader> list = session == null ? null : ads.get(session);
        return list != null && index >= 0 && list.size() - (taken.containsKey(session) ? taken.get(session) : 0) > index;
    }

    public boolean canShowAd(AdDrawSession session, int index) { return shouldInsertAd(session, index); }

    public boolean canInsertAd(AdDrawSession session, int index) { return shouldInsertAd(session, index); }

    public boolean shouldShowAd(AdDrawSession session, int index) { return shouldInsertAd(session, index); }

    /** Takes the session's next loaded ad, or null when none is left. */
    public synchronized AdLoader findAd(AdDrawSession session) {
        List<AdLoader> list = session == null ? null : ads.get(session);
        int next = taken.containsKey(session) ? taken.get(session) : 0;
        if (list == null || next >= list.size()) return null;
        taken.put(session, next + 1);
        return list.get(next);
    }

    public AdLoader getLoader(AdDrawSession session) { return findAd(session); }

    public AdLoader getAdLoader(AdDrawSession session) { return findAd(session); }

    /** The slot could not show an ad: loads again for it. */
    public void reportUnavailable(AdDrawSession session, int position) { prefetch(session, position); }

    /** Tag sent with a feed request while the session has an ad ready: its ad id. */
    public String getAdTag(AdDrawSession session) {
        return shouldInsertAd(session, 0) ? session.getAdId() : null;
    }

    public String buildAdKey(AdDrawSession session) {
        return session == null ? null : session.getScene() + "_" + session.getAdId() + "_" + session.getKey();
    }

    /** Drops the sessions (loaders and their ads) of the host with this key. */
    public synchronized void remove(int hostKey) {
        List<AdDrawSession> gone = new ArrayList<>();
        for (AdDrawSession session : loaders.keySet()) if (session.getKey() == hostKey) gone.add(session);
        for (AdDrawSession session : ads.keySet()) if (session.getKey() == hostKey) gone.add(session);
        for (AdDrawSession session : gone) {
            loaders.remove(session);
            ads.remove(session);
            taken.remove(session);
            waiting.remove(session);
            queued.remove(session);
        }
    }

    public void release(int hostKey) { remove(hostKey); }

    public void removeAd(int hostKey) { remove(hostKey); }

    public void releaseSession(int hostKey) { remove(hostKey); }
}
