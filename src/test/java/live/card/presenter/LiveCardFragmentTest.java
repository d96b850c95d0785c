/*
 * Runs LiveCardFragment inside a bare FragmentActivity against a mock content server. The first
 * test queues a two-channel feed answer and fires the live plugin's init callback by hand. It then
 * checks the request body and waits until the adapter holds three rows. The second test checks
 * that a page with no params still reaches resumed with its logger set.
 */
package live.card.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPWidgetLiveCardParams;

import api.endpoints.ContentServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.feed.item.FeedItem;
import app.live.card.LiveCardViewHolder;
import app.live.card.LiveChannelCard;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The live card page, shown in an activity, loads the live feed once the live plugin is ready and lists its channel cards under the channel row. */
@RunWith(RobolectricTestRunner.class)
public class LiveCardFragmentTest {
    /**
     * As a JUnit rule, the content server is set up and torn down around each test.
     */
    @Rule
    public final ContentServer content = new ContentServer().withSecureKey("secure-key");
    private final MockWebServer server = content.server;

    @Test
    public void thePageListsTheLiveChannelsOnceLiveIsReady() throws Exception {
        // ret 0 with two live items, group_id 7 and 8; their titles let the last checks tell which
        // item sits where.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"req_id\":\"r1\",\"data\":["
                + "{\"group_id\":7,\"title\":\"first\",\"channel_type\":\"live\"},{\"group_id\":8,\"title\":\"second\",\"channel_type\":\"live\"}]}"));
        DPWidgetLiveCardParams params = DPWidgetLiveCardParams.obtain();
        params.mScene = "live_scene";
        LiveCardFragment page = new LiveCardFragment();
        page.setParams(params);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // getFragment() is the fragment that is actually added; commitNow attaches it and builds
        // its views before the looper is idled.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page.getFragment()).commitNow();
        // Runs the main-looper work that the lifecycle posted.
        ShadowLooper.idleMainLooper();

        // The live plugin reports its init, as the SDK does after the page asked for a refresh.
        ((LiveCardPresenter) page.presenter).liveListener.onLiveInitResult(true);
        // takeRequest returns null after 10 s with no request, and the test then fails on getBody.
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8().contains("saas_live_square_sati"));
        // The page is held for its first ad, at most 500 ms.
        for (int i = 0; i < 50 && page.adapter.getItemCount() < 3; i++) {
            // The real sleep lets the network thread deliver the response.
            Thread.sleep(50);
            // Each round moves the main looper's clock 100 ms ahead, so delayed posts such as the
            // ad hold fire; 50 rounds cap the wait at about 2.5 s of real time.
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100));
        }
        // Three rows: the channel row plus the two feed entries.
        assertEquals(3, page.adapter.getItemCount());
        assertTrue(page.adapter.getItems().get(0) instanceof LiveChannelCard);
        assertTrue(page.adapter.getItems().get(2) instanceof LiveCardViewHolder);
        // Index 2 holds the second entry, so the entries keep the server's order after the channel
        // row at index 0.
        assertEquals("second", ((FeedItem) page.adapter.getRawItems().get(2)).getTitle());
        assertTrue(page.recyclerView.getAdapter() == page.adapter);
    }

    @Test
    public void aPageWithoutParamsIsShown() {
        LiveCardFragment page = new LiveCardFragment();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page.getFragment()).commitNow();
        ShadowLooper.idleMainLooper();
        // page.resumed is the page's own flag, checked next to the framework's isResumed.
        assertTrue(page.resumed && page.feedLogger != null && page.getFragment().isResumed());
    }
}
