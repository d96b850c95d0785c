/*
 * Opens AuthorFragment inside a Robolectric FragmentActivity. A MockWebServer dispatcher answers
 * /data/stream/v3/ with two works and every other path with one recommended video. Each test calls
 * open, which binds an author with id 42 and name Ann, sets the page's args, and attaches the page
 * with commitNow. The loads finish asynchronously, so the first test polls both adapters while
 * running the main looper.
 */
package app.feed.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import api.endpoints.ContentServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.feed.item.FeedItem;
import app.feed.item.ItemDetail;
import app.res.ids.ViewIds;
import app.share.menu.BlockSettingsDialog;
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
        // The dispatcher answers by path, so any number of requests, in any order, gets an answer.
        // The follow request falls to the default branch.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/data/stream/v3/")) {
                    // Two works, with an offset of 2, for the works list.
                    return new MockResponse().setBody("{\"ret\":0,\"offset\":2,\"data\":[{\"group_id\":1,\"title\":\"a\"},{\"group_id\":2,\"title\":\"b\"}]}");
                }
                // One item and has_more false for the recommended videos. This is also the answer
                // to every other path.
                return new MockResponse().setBody("{\"ret\":0,\"total\":1,\"cursor\":1,\"has_more\":false,\"data\":[{\"group_id\":9,\"title\":\"r\"}]}");
            }
        });
    }

    private AuthorFragment open() {
        ItemDetail author = new ItemDetail();
        author.id = "42";
        author.setTitle("Ann");
        AuthorFragment page = new AuthorFragment();
        page.bindItem(null, author);
        page.setAuthorArgs(new AbstractRecyclerFragment(), "profile", "click_avatar", new HashMap<>());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before open returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page.getFragment()).commitNow();
        return page;
    }

    @Test
    public void theAuthorsWorksAndRecommendationsLoad() throws Exception {
        AuthorFragment page = open();
        // Up to 200 turns, 20 ms apart, each running the main looper, until the works adapter
        // holds 2 items and the recommendations adapter holds 1.
        for (int i = 0; i < 200 && (page.workAdapter.getItemCount() != 2 || page.videoListAdapter.getItemCount() != 1); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, page.workAdapter.getItemCount());
        // The works keep the answer's order: the second raw item is group 2.
        assertEquals(2L, ((FeedItem) page.workAdapter.getRawItems().get(1)).getGroupId());
        assertEquals(View.VISIBLE, page.contentList.getVisibility());
        assertEquals(View.GONE, page.loadingLayout.getVisibility());
        assertEquals(1, page.videoListAdapter.getItemCount());
        // The name comes from the bound ItemDetail, not from the network.
        assertEquals("Ann", page.nameView.getText().toString());
    }

    /** The follow button shows the author as followed at once (before the answer) and asks the server to follow. */
    @Test
    public void followingTheAuthorShowsAtOnceAndReachesTheServer() throws Exception {
        AuthorFragment page = open();
        page.followButton.performClick();
        // Checked right after the click, before any request is read, so the text changes without
        // waiting for the server.
        assertEquals("已关注", page.followButton.getText().toString());
        RecordedRequest follow;
        // The page's first loads may reach the server before the follow. Requests are taken one by
        // one, each wait up to 10 s, until a /relation/ path appears.
        do {
            follow = server.takeRequest(10, TimeUnit.SECONDS);
        } while (!follow.getPath().startsWith("/relation/"));
        assertEquals("/relation/sdk/action/follow/v3/", follow.getPath());
        // The body carries id 42, the author bound in open.
        assertTrue(follow.getBody().readUtf8().contains("to_user_id=42"));
    }

    /** The author page's menu opens the block and privacy sheet; with no menu settings it offers privacy settings, and a choice closes it. */
    @Test
    public void theMenuOpensTheSheetAndAChoiceClosesIt() throws Exception {
        AuthorFragment page = open();
        page.menuButton.performClick();
        // Runs the posted work so the dialog is shown and its list is laid out.
        ShadowLooper.idleMainLooper();
        BlockSettingsDialog sheet = (BlockSettingsDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Only one row is offered, as no menu settings are given.
        assertEquals(1, sheet.adapter.getItemCount());
        View row = sheet.recyclerView.getChildAt(0);
        assertEquals("Privacy settings", ((TextView) row.findViewById(ViewIds.action_item_text)).getText().toString());
        // Clicking the row's root view closes the sheet.
        row.findViewById(ViewIds.action_item_root).performClick();
        assertFalse(sheet.isShowing());
    }
}
