/*
 * Runs GridPresenter's first refresh against the ContentServer's MockWebServer, with an
 * AdDrawSession that has no ad loaded. The answer is parsed into pendingResult but held back. Only
 * after the main looper advances 600 ms does onCardsLoaded receive one page with the two feed
 * items. bindParams, setAdData and setDelegate are all called before refresh.
 */
package app.feed.grid.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import api.endpoints.ContentServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ad.feed.model.AdDrawSession;
import app.feed.item.FeedItem;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The grid card's pages: the first page waits for the card's first ad, and without one arrives after the wait. */
@RunWith(RobolectricTestRunner.class)
public class GridPresenterTest {
    @Rule
    public final ContentServer content = new ContentServer();
    private final MockWebServer server = content.server;
    /**
     * Gets one entry per onCardsLoaded call.
     */
    private final List<List> pages = new ArrayList<>();

    @Test
    public void theFirstPageArrivesAfterTheAdWait() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":[{\"group_id\":7},{\"group_id\":8}]}"));
        GridPresenter presenter = new GridPresenter();
        presenter.setDelegate(new GridCardCallback() {
            @Override
            public void onCardsLoaded(int requestType, boolean hasMore, boolean isResetData, List dataList) {
                pages.add(dataList);
            }

            @Override
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }
        });
        presenter.bindParams(com.bytedance.sdk.dp.DPWidgetGridParams.obtain(), "grid");
        presenter.setAdData(AdDrawSession.create("grid"));
        presenter.refresh(false);
        // The request itself isn't checked. takeRequest only waits, for up to 10 s, until the
        // presenter has sent it.
        server.takeRequest(10, TimeUnit.SECONDS);
        // Up to 100 turns, 20 ms apart, each running the main looper, until the answer sits in
        // pendingResult.
        for (int i = 0; i < 100 && presenter.pendingResult == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The page is parsed but held: nothing reaches the delegate before the ad wait ends.
        assertTrue(pages.isEmpty());

        // 600 ms of main-looper time runs the delayed delivery of the held page.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(1, pages.size());
        int feedItems = 0;
        // Only FeedItem entries are counted. Groups 7 and 8 in the answer give two.
        for (Object item : pages.get(0)) if (item instanceof FeedItem) feedItems++;
        assertEquals(2, feedItems);
    }
}
