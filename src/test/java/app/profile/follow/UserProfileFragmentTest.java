/*
 * A MockWebServer from the ContentServer rule answers the profile's requests. The following-list
 * path gets two users, u1 and u2, and every other path gets counts of 3 likes and 2 follows. The
 * first case builds the profile through the SDK's factory and polls until counts and list have
 * loaded. It then posts a successful unfollow of u1 and checks that the list and the follow count
 * both shrink by one. The second case leaves the profile for a blank fragment and comes back,
 * checking that the rebuilt view still has two tabs and two pager pages.
 */
package app.profile.follow;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.IDPWidget;

import org.junit.Before;
import api.endpoints.ContentServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import sdk.content.core.internal.feed.event.FollowEvent;

/** The user profile from the SDK's factory: its counts and its follow tab load, and an unfollow leaves the list and the count. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileFragmentTest {
    @Rule
    public final ContentServer content = new ContentServer();
    /**
     * This is the rule's own server, the one the dispatcher below is installed on.
     */
    private final MockWebServer server = content.server;

    @Before
    public void setUp() throws Exception {
        // Requests are routed by path prefix, so one dispatcher covers every endpoint the profile
        // calls.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The list has has_more false, so the list asks for no second page.
                if (request.getPath().startsWith("/relation/sdk/list/following/v1/")) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"has_more\":false,\"cursor\":2,\"list\":["
                            + "{\"user_id\":\"u1\",\"name\":\"Ann\"},{\"user_id\":\"u2\",\"name\":\"Bob\"}]}}");
                }
                // Any other path, including the profile's counts request, gets like_count 3 and
                // following_count 2.
                return new MockResponse().setBody("{\"ret\":0,\"data\":{\"like_count\":3,\"following_count\":2}}");
            }
        });
    }

    @Test
    public void theProfileLoadsItsCountsAndFollowListAndAnUnfollowLeavesBoth() throws Exception {
        IDPWidget widget = DPSdk.factory().createUserProfile(DPWidgetUserProfileParam.get().scene("me"));
        // The widget is itself the profile fragment, so its fields can be read directly.
        UserProfileFragment profile = (UserProfileFragment) widget;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = widget.getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        // The follow list is the page at index 1 of the profile's pages.
        UserFollowFragment follow = (UserFollowFragment) profile.pageFragments.get(1);
        // Loading finishes off the main thread, so each pass sleeps and then idles the main
        // looper. The loop stops once the counts and both rows are in, or after 200 × 20 ms, about
        // 4 s.
        for (int i = 0; i < 200 && (profile.likeCount != 3 || follow.adapter == null || follow.adapter.getItems().size() != 2); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, profile.likeCount);
        assertEquals(2, profile.followCount);
        assertEquals("Ann", follow.adapter.getItems().get(0).getTitle());
        assertEquals(2, follow.adapter.getItems().size());

        // A successful unfollow aimed at u1, the first row.
        FollowEvent unfollowed = new FollowEvent();
        unfollowed.setSuccess(true);
        unfollowed.setUnfollow(true);
        unfollowed.setTargetId("u1");
        unfollowed.post();
        // Idling delivers the posted event to the follow page and the profile on the main thread.
        ShadowLooper.idleMainLooper();
        // Only u1 leaves the list, and u2 moves up to index 0.
        assertEquals(1, follow.adapter.getItems().size());
        assertEquals("u2", follow.adapter.getItems().get(0).getId());
        // The follow count drops from the server's 2 to 1.
        assertEquals(1, profile.followCount);
    }

    // Going to another screen and coming back makes the profile's view again; it still shows its two tabs and pages.
    @Test
    public void aReturnFromTheBackStackKeepsTheTwoTabsAndPages() {
        IDPWidget widget = DPSdk.factory().createUserProfile(DPWidgetUserProfileParam.get().scene("me"));
        UserProfileFragment profile = (UserProfileFragment) widget;
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, widget.getFragment()).commitNow();
        ShadowLooper.idleMainLooper();

        // Replacing the profile with a back-stack entry tears down its view but keeps the
        // fragment.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        // commit is asynchronous, so the pending replace is run before the pop.
        activity.getSupportFragmentManager().executePendingTransactions();
        // Popping brings the profile back and makes its view again.
        activity.getSupportFragmentManager().popBackStackImmediate();
        ShadowLooper.idleMainLooper();

        assertEquals(2, profile.tabItems.size());
        assertEquals(2, profile.viewPager.getAdapter().getCount());
        // Closed, so that its follow page stops listening on the shared card bus before the next case.
        screen.destroy();
    }
}
