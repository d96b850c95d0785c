/*
 * Exercises the shared AdManager singleton under Robolectric: each test gives the SDK helper a
 * context, asks for ads through an AdDrawSession or an AdParamsBuilder scene, then idles the main
 * looper so the posted results arrive before the asserts. Results come back three ways: through
 * the session's queue, read with shouldInsertAd and findAd; through a LoadListener's onLoaded or
 * onError; and as AdEvents on the AdDrawRegistry bus. The manager and the registry keep their
 * state between tests, and several tests end by calling remove(0) on the manager.
 */
package app.ad.feed.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.dp.utils.InnerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.ad.presenter.AdEvent;
import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.AdLoadListener;
import app.dp.sdk.core.card.registry.BaseCardEvent;

@RunWith(RobolectricTestRunner.class)
public class FeedAdManagerTest {

    @Test
    public void expressFeedAdsReachTheSessionAndTheCardBus() {
        // The SDK helper needs the application context before any load, so every test sets it
        // first.
        InnerManager.setContext(RuntimeEnvironment.getApplication());
        AdDrawSession session = AdDrawSession.create("feed");
        session.setCodeId("slot-1");
        session.setWidth(360);
        session.setHeight(200);
        List<String> slots = new ArrayList<>();
        AdDrawRegistry.getInstance().register(new AdLoadListener() {
            @Override
            public void onEvent(BaseCardEvent event) {
                if (event instanceof AdEvent) slots.add(((AdEvent) event).getSlotId());
            }
        });

        // With a null listener, this test reads its results back only through the session and the
        // registry bus.
        AdManager.getInstance().loadAd(2, session, null);
        // The load is delivered through the main looper, so before idling the session holds no ad
        // and shouldInsertAd is false.
        assertFalse(AdManager.getInstance().shouldInsertAd(session, 0));
        ShadowLooper.idleMainLooper();

        // One request asks for three ads; the feed takes them one by one.
        assertTrue(AdManager.getInstance().shouldInsertAd(session, 2));
        // Each findAd takes a distinct queued ad that has a view. Once three are taken, findAd
        // returns null and shouldInsertAd turns false again.
        for (int i = 0; i < 3; i++) assertNotNull(AdManager.getInstance().findAd(session).getView());
        assertNull(AdManager.getInstance().findAd(session));
        assertFalse(AdManager.getInstance().shouldInsertAd(session, 0));
        // The registry listener recorded the AdEvent's slot id, which equals the code id set on
        // the session.
        assertEquals("slot-1", slots.get(0));
    }

    @Test
    public void aFeedItemHearsItsAdsOrThatNoLoaderServesTheStyle() {
        InnerManager.setContext(RuntimeEnvironment.getApplication());
        List<AdLoader> loaded = new ArrayList<>();
        List<Integer> errors = new ArrayList<>();
        AdLoadCallbacks.LoadListener listener = new AdLoadCallbacks.LoadListener() {
            @Override
            public void onLoaded(List<AdLoader> adLoaders) { loaded.addAll(adLoaders); }

            @Override
            public void onError(int code, String msg) { errors.add(code); }
        };

        // Scene "none" has no loader, so onError is heard before the looper is idled.
        AdManager.getInstance().loadAd(4, AdParamsBuilder.create().setScene("none"), listener);
        assertEquals(1, errors.size());

        AdManager.getInstance().loadAd(1, AdParamsBuilder.create().setScene("draw"), listener);
        ShadowLooper.idleMainLooper();
        // The first argument is 1 here, yet three loaders arrive, the same count that the session
        // test got when it passed 2.
        assertEquals(3, loaded.size());
        AdManager.getInstance().remove(0);
    }

    // As RelatedArticleHolder.loadRelatedItem: two items of one scene ask before the first load comes back.
    @Test
    public void twoFeedItemsOfOneSceneBothHearTheLoadUnderWay() {
        InnerManager.setContext(RuntimeEnvironment.getApplication());
        List<AdLoader> first = new ArrayList<>();
        List<AdLoader> second = new ArrayList<>();

        AdManager.getInstance().loadAd(2, AdParamsBuilder.create().setScene("related"), loadedInto(first));
        // This second request comes before the looper runs, while the first is still under way,
        // and its listener must still receive loaders.
        AdManager.getInstance().loadAd(2, AdParamsBuilder.create().setScene("related"), loadedInto(second));
        ShadowLooper.idleMainLooper();

        assertFalse(first.isEmpty());
        assertFalse(second.isEmpty());
        AdManager.getInstance().remove(0);
    }

    @Test
    public void adsArrivingAfterTheirHostIsRemovedAreNotKept() {
        InnerManager.setContext(RuntimeEnvironment.getApplication());
        AdDrawSession session = AdDrawSession.create("gone");
        session.setKey(5);

        AdManager.getInstance().loadAd(2, session, null);
        // Removing key 5 before idling means the delivered ads find no host and are dropped, so
        // the session never gets an ad to insert.
        AdManager.getInstance().remove(5);
        ShadowLooper.idleMainLooper();

        assertFalse(AdManager.getInstance().shouldInsertAd(session, 0));
    }

    /**
     * Builds a listener that appends every loaded ad to the given list and ignores errors.
     */
    private static AdLoadCallbacks.LoadListener loadedInto(List<AdLoader> loaded) {
        return new AdLoadCallbacks.LoadListener() {
            @Override public void onLoaded(List<AdLoader> adLoaders) { loaded.addAll(adLoaders); }
            @Override public void onError(int code, String msg) { }
        };
    }

    @Test
    public void anExpressAdsRenderShowAndTapReachTheListenerSetOnIt() {
        InnerManager.setContext(RuntimeEnvironment.getApplication());
        List<String> heard = new ArrayList<>();
        AdLoader.AdListener adListener = new AdLoader.AdListener() {
            @Override public void onAdClick(android.view.View view, AdLoader ad) { heard.add("click"); }
            @Override public void onAdShow() { heard.add("show"); }
            @Override public void onAdTouch(AdLoader ad, float rawX, float rawY) { }
            @Override public void onAdRender(android.view.View view, AdLoader ad) { heard.add("render"); }
            @Override public void onAdClose(AdLoader ad) { }
            @Override public void onRenderFail(AdLoader ad, String message, int code) { heard.add("fail"); }
        };
        List<AdLoader> loaded = new ArrayList<>();
        AdManager.getInstance().loadAd(2, AdParamsBuilder.create().setScene("express"), new AdLoadCallbacks.LoadListener() {
            // The ad listener is attached inside onLoaded, before the view is fetched or attached,
            // so the render and show callbacks can reach it.
            @Override public void onLoaded(List<AdLoader> adLoaders) { loaded.addAll(adLoaders); adLoaders.get(0).setListener(adListener); }
            @Override public void onError(int code, String msg) { heard.add("error"); }
        });
        ShadowLooper.idleMainLooper();
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        android.view.View view = loaded.get(0).getView();
        // Attaching the view to a live activity and idling lets the express ad render and report
        // being shown. The click follows, which gives the order render, show, click.
        activity.setContentView(view);
        ShadowLooper.idleMainLooper();
        view.performClick();

        assertEquals(java.util.Arrays.asList("render", "show", "click"), heard);
        AdManager.getInstance().remove(0);
    }
}
