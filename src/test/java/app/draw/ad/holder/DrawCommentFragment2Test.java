/*
 * A Robolectric test that attaches the comment panel's fragment to an activity and checks the page
 * URL its web view loads. It then publishes a comment against the ContentServer rule's mock
 * server. It waits for the count to change and reads the last URL given to the web view to confirm
 * the page was told of the new comment.
 */
package app.draw.ad.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import api.endpoints.ContentServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.feed.item.FeedItem;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The comment panel: a published comment reaches the server, the page hears it through its script bridge, and the count grows. */
@RunWith(RobolectricTestRunner.class)
public class DrawCommentFragment2Test {
    @Rule
    public final ContentServer content = new ContentServer();
    private final MockWebServer server = content.server;

    @Test
    public void aPublishedCommentReachesThePageAndTheCount() throws Exception {
        FeedItem video = new FeedItem();
        video.groupId = 7;
        // 3 is the starting comment count, which the loop below waits to see change to 4.
        DrawCommentFragment2 panel = DrawCommentFragment2.newInstance(true, 3, "http://comments.test/page", 7L, "draw", new HashMap<>())
                .setFeedItem(video);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its web view has loaded before the URL
        // check.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel.getFragment()).commitNow();
        ShadowLooper.idleMainLooper();
        // The loaded URL is the given page with a startTime query appended.
        assertTrue(shadowOf(panel.webView).getLastLoadedUrl().startsWith("http://comments.test/page?startTime="));

        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"comment_id_str\":\"c1\",\"comment_text\":\"hello\"}}"));
        // Publishing sends a request to the create endpoint, and the queued answer supplies the
        // new comment's id.
        panel.loadComments("hello");
        assertEquals("/comment/sdk/create/v1/", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        // The loop runs up to 100 rounds of 20 ms, idling the main looper each time, until the
        // count leaves 3.
        for (int i = 0; i < 100 && panel.commentCount == 3; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(4, panel.commentCount);
        String script = shadowOf(panel.webView).getLastLoadedUrl();
        // The last URL is a script that calls JsBridge.onMessage with an addComment event carrying
        // the server's comment id c1.
        assertTrue(script, script.startsWith("javascript:JsBridge.onMessage(") && script.contains("\"event\":\"addComment\"")
                && script.contains("\"comment_id\":\"c1\""));
    }
}
