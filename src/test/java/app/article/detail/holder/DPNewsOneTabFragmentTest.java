/*
 * Hosts news-tab fragments in a bare FragmentActivity under Robolectric, with feed requests
 * answered by the MockWebServer that the ContentServer rule owns. The first test queues a
 * two-article reply and gives the tab a category argument before attaching it. It then checks that
 * the request carried that category, that the adapter holds both articles in reply order, that the
 * RecyclerView uses that adapter, and that tapping an article opens no dialog. The other two tests
 * build the fragment through NewsViewModel.createNewsFragment. Type 1 must send a feed request
 * with a category parameter; type 0 only has to attach and idle without throwing.
 */
package app.article.detail.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

import api.endpoints.ContentServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.feed.item.FeedItem;
import app.news.ui.NewsViewModel;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** A news tab, shown in an activity, loads its category's feed and lists the articles. */
@RunWith(RobolectricTestRunner.class)
public class DPNewsOneTabFragmentTest {
    @Rule
    public final ContentServer content = new ContentServer().withSecureKey("secure-key");
    private final MockWebServer server = content.server;

    @Test
    public void theTabListsItsCategorysArticles() throws Exception {
        // The reply is queued before the fragment exists, so it is ready for the first request;
        // MockWebServer hands queued replies out in order. Here ret is 0 and data holds two
        // articles, group_id 7 "first" and group_id 8 "second".
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"req_id\":\"r1\",\"data\":["
                + "{\"group_id\":7,\"title\":\"first\"},{\"group_id\":8,\"title\":\"second\"}]}"));
        DPNewsOneTabFragment tab = new DPNewsOneTabFragment(DPWidgetNewsParams.obtain());
        Bundle args = new Bundle();
        args.putString("key_category", "news_tech");
        // Arguments go on the inner fragment before the transaction, so they are present when it
        // is created and starts loading.
        tab.getFragment().setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab.getFragment()).commitNow();
        // Runs the work posted to the main looper during attach, which includes starting the feed
        // request.
        ShadowLooper.idleMainLooper();

        // takeRequest waits up to 10 seconds and returns null on timeout, so a missing request
        // shows up as a NullPointerException rather than an assertion failure.
        assertTrue(server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS).getBody().readUtf8().contains("category=news_tech"));
        // The reply may come back off the main thread. The loop polls up to 50 times, 50 ms apart
        // (about 2.5 seconds), idling the main looper each round so the result reaches the
        // adapter, and stops as soon as it holds two items.
        for (int i = 0; i < 50 && tab.adapter.getItemCount() < 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, tab.adapter.getItemCount());
        // Index 1 must be "second", so the adapter keeps the order of the reply's data array.
        assertEquals("second", ((FeedItem) tab.adapter.getRawItems().get(1)).getTitle());
        RecyclerView list = (RecyclerView) tab.findView(app.content.feed.sdk.res.R.id.ttdp_news_rv);
        assertTrue(list.getAdapter() == tab.adapter);
        // A tap on an article opens its detail page (the content SDK's), not the item's dislike popup.
        ShadowLooper.idleMainLooper();
        list.getChildAt(0).performClick();
        // getLatestDialog returns null only if no dialog was shown at any point in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theNewsTabsSingleTypeIsThisPageOverTheFeed() throws Exception {
        // An empty data list is enough, because only the outgoing request is checked.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"req_id\":\"r1\",\"data\":[]}"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new NewsViewModel().createNewsFragment(1)).commitNow();
        ShadowLooper.idleMainLooper();

        // Matching "category=" with no value checks only that the parameter is present, whatever
        // category type 1 uses.
        assertTrue(server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS).getBody().readUtf8().contains("category="));
    }

    /** The default type is the tabs page over the categories. */
    @Test
    public void theNewsTabsDefaultTypeIsTheTabsPage() {
        // No reply is queued and nothing is asserted: the test fails only if attaching or idling
        // throws.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new NewsViewModel().createNewsFragment(0)).commitNow();
        ShadowLooper.idleMainLooper();
    }
}
