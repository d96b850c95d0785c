/*
 * Robolectric tests of VideoCardAdController.loadWithCallback, which answers through the factory
 * callback with a VideoCardItem holding the given videos. The first test checks that nothing
 * arrives on a plain main-looper idle and that one card arrives after 600 ms of looper time. The
 * second lets the card arrive, then calls the card view's adapter click listener directly and
 * reads the view's current index. Both tests first give InnerManager the application context.
 */
package app.dp.videocard.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.utils.InnerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.content.sdk.core.base.item.ViewHolder;
import app.feed.item.FeedItem;

/** A news row's video card: handed its videos, it waits for the card's first ad, then shows the videos without it. */
@RunWith(RobolectricTestRunner.class)
public class VideoCardAdControllerTest {
    // The presenter's timeout handler holds it only weakly: the test holds the controller, as the asking page would.
    private VideoCardAdController controller;

    @Test
    public void theCardArrivesWithItsVideosOnceTheAdWaitEnds() {
        InnerManager.setContext(RuntimeEnvironment.getApplication());
        List<FeedItem> videos = twoVideos();
        List<IDPElement> cards = new ArrayList<>();

        controller = VideoCardAdController.create();
        controller.loadWithCallback("news_tech", DPWidgetVideoCardParams.obtain(), collectInto(cards), videos, 4, null);
        // A plain idle runs only what is already due, so the card is still waiting on the ad.
        ShadowLooper.idleMainLooper();
        assertTrue(cards.isEmpty());

        // Advancing the looper clock by 600 ms passes the ad wait, after which exactly one card is
        // delivered.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, cards.size());
        VideoCardItem card = (VideoCardItem) cards.get(0);
        // The card carries the same video list it was given and has built its view.
        assertEquals(videos, card.videoList);
        assertNotNull(card.getView());
    }

    @Test
    public void tappingASelectableVideoOpensThePlayPage() {
        InnerManager.setContext(RuntimeEnvironment.getApplication());
        List<FeedItem> videos = twoVideos();
        // Only the second video is marked selectable, and it is the one tapped below.
        videos.get(1).selectable = true;
        List<IDPElement> cards = new ArrayList<>();
        controller = VideoCardAdController.create();
        controller.loadWithCallback("news_tech", DPWidgetVideoCardParams.obtain(), collectInto(cards), videos, 4, null);
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        VideoCardView view = (VideoCardView) ((VideoCardItem) cards.get(0)).getView();

        // The adapter's tap on the second video (adapter position 2, after the StartCard).
        View tapped = new View(view.getContext());
        // The listener is called directly instead of clicking a bound row, with a holder built
        // around a throwaway view.
        view.adapter.itemClickListener.onItemClick(tapped, videos.get(1), ViewHolder.fromView(view.getContext(), tapped), 2);
        // currentIndex takes the adapter position 2, not the index 1 the video has in the list.
        assertEquals(2, view.currentIndex);
    }

    /**
     * Two video items with group ids 1 and 2 and no other fields set.
     */
    private static List<FeedItem> twoVideos() {
        List<FeedItem> videos = new ArrayList<>();
        for (int id = 1; id <= 2; id++) {
            FeedItem video = new FeedItem();
            video.groupId = id;
            video.video = true;
            videos.add(video);
        }
        return videos;
    }

    /**
     * Only successes are collected. An error leaves the list empty, which the first test's size
     * check would reveal.
     */
    private static IDPWidgetFactory.Callback collectInto(List<IDPElement> cards) {
        return new IDPWidgetFactory.Callback() {
            @Override
            public void onSuccess(IDPElement element) {
                cards.add(element);
            }

            @Override
            public void onError(int code, String message) {
            }
        };
    }
}
