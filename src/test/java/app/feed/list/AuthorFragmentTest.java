package app.feed.list;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import api.endpoints.ContentServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

import app.feed.item.FeedItem;
import app.feed.item.ItemDetail;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The author page: its works and its recommended videos load into their lists. */
@RunWith(RobolectricTestRunner.class)
public class AuthorFragmentTest {
    @Rule
    public final ContentServer content = new ContentServer();
    private final MockWebServer server = content.server;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/data/stream/v3/")) {
                    return new MockResponse().setBody("{\"ret\":0,\"offset\":2,\"data\":[{\"group_id\":1,\"title\":\"a\"},{\"group_id\":2,\"title\":\"b\"}]}");
                }
                return new MockResponse().setBody("{\"ret\":0,\"total\":1,\"cursor\":1,\"has_more\":false,\"data\":[{\"group_id\":9,\"title\":\"r\"}]}");
            }
        });
    }

    @Test
    public void theAuthorsWorksAndRecommendationsLoad() throws Exception {
        ItemDetail author = new ItemDetail();
        author.id = "42";
        author.setTitle("Ann");
        AuthorFragment page = new AuthorFragment();
        page.bindItem(null, author);
        page.setAuthorArgs(new AbstractRecyclerFragment(), "profile", "click_avatar", new HashMap<>());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page.getFragment()).commitNow();
        for (int i = 0; i < 200 && (page.workAdapter.getItemCount() != 2 || page.videoListAdapter.getItemCount() != 1); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, page.workAdapter.getItemCount());
        assertEquals(2L, ((FeedItem) page.workAdapter.getRawItems().get(1)).getGroupId());
        assertEquals(View.VISIBLE, page.contentList.getVisibility());
        assertEquals(View.GONE, page.loadingLayout.getVisibility());
        assertEquals(1, page.videoListAdapter.getItemCount());
        assertEquals("Ann", page.nameView.getText().toString());
    }
}
