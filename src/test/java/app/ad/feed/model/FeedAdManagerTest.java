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

        AdManager.getInstance().loadAd(2, session, null);
        assertFalse(AdManager.getInstance().shouldInsertAd(session, 0));
        ShadowLooper.idleMainLooper();

        // One request asks for three ads; the feed takes them one by one.
        assertTrue(AdManager.getInstance().shouldInsertAd(session, 2));
        for (int i = 0; i < 3; i++) assertNotNull(AdManager.getInstance().findAd(session).getView());
        assertNull(AdManager.getInstance().findAd(session));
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

        AdManager.getInstance().loadAd(4, AdParamsBuilder.create().setScene("none"), listener);
        assertEquals(1, errors.size());

        AdManager.getInstance().loadAd(1, AdParamsBuilder.create().setScene("draw"), listener);
        ShadowLooper.idleMainLooper();
        assertEquals(3, loaded.size());
        AdManager.getInstance().remove(0);
    }
}
