/*
 * Tests NewsDetailPresenter against the MockWebServer of the ContentServer rule. In the first test
 * no ad is loaded. The presenter requests the article info, holds the parsed list in
 * pendingResult, and hands it to the NewsListCallback only once the main looper has advanced past
 * the ad wait. The second test loads an ad into an AdDrawSession through AdManager, then calls
 * insertAds directly, with no network, to see where the card lands.
 */
package app.feed.ad.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.utils.InnerManager;

import api.endpoints.ContentServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ad.feed.model.AdDrawSession;
import app.ad.feed.model.AdManager;
import app.feed.item.AdCard;
import app.feed.item.FeedItem;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.robolectric.Shadows.shadowOf;

/** The news detail's related news: with no ad ready, the list reaches the page after the ad wait, without ad cards. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailPresenterTest {
    @Rule
    public final ContentServer content = new ContentServer();
    private final MockWebServer server = content.server;
    /**
     * Set by the delegate's onDataLoaded. It stays null until the presenter delivers the list.
     */
    private List<?> shown;

    @Test
    public void relatedNewsReachThePageAfterTheAdWait() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":[{\"group_id\":11,\"title\":\"a\"},{\"group_id\":12,\"title\":\"b\"}]}"));
        ActivityTracker params = new ActivityTracker();
        params.params = new DPWidgetNewsParams();
        params.feedItem = new FeedItem();
        params.feedItem.groupId = 7;
        params.articleId = "a7";
        NewsDetailPresenter presenter = new NewsDetailPresenter();
        presenter.setNewsParams(params);
        presenter.setDelegate(new NewsListCallback() {
            @Override public void onDataLoaded(List items) { shown = items; }
            @Override public void onMoreLoaded(List items) { }
            @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        });
        presenter.loadRelatedNews();
        // Blocks for up to 10 s until the presenter's request reaches the server, so the path
        // check runs only after the request is sent.
        assertEquals("/data/stream/article/info/v4/", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        // Up to 100 turns, 20 ms apart, each running the main looper, until the answer has been
        // parsed into pendingResult.
        for (int i = 0; i < 100 && presenter.pendingResult == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The list is parsed but not yet shown, because delivery waits on the ad wait.
        assertNull(shown);
        // Moving the main looper's clock 500 ms ahead runs the delayed delivery. The test relies
        // on the wait being no longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, shown.size());
        // The answer's order is kept: the second shown item is group 12.
        assertEquals(12L, ((FeedItem) shown.get(1)).getGroupId());
    }

    // With ads on and the related ad loaded, the ad card comes before the third news (first ad position 3).
    @Test
    public void withAdsOnTheLoadedAdIsInsertedBeforeTheThirdNews() {
        InnerManager.setContext(RuntimeEnvironment.getApplication());
        AdDrawSession ad = AdDrawSession.create("detail");
        AdManager.getInstance().loadAd(2, ad, null);
        // Runs the main-looper work the load posted, so the ad is ready before insertAds is
        // called.
        ShadowLooper.idleMainLooper();
        ActivityTracker params = new ActivityTracker();
        params.adEnabled = true;
        NewsDetailPresenter presenter = new NewsDetailPresenter();
        presenter.setNewsParams(params);
        presenter.setAdModel(ad);

        // Arrays.asList gives a fixed-size list that cannot grow, so the card is placed in a list
        // that insertAds returns.
        List<Object> list = presenter.insertAds(Arrays.asList(new FeedItem(), new FeedItem(), new FeedItem()));
        assertTrue(list.get(2) instanceof AdCard);
        // Takes the loaded ad back out of the AdManager singleton, which outlives this test.
        AdManager.getInstance().remove(0);
    }
}
