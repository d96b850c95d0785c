/*
 * Robolectric tests of EpisodeDialog built on a FragmentActivity. Each test gives it FeedItem
 * episodes with series numbers, shows it, and idles the main looper so its RecyclerView lays out
 * rows. The first test reads a row's title text, taps a row, and checks the listener's position
 * and that the dialog closed. The second gives each episode an author and a cover and inspects the
 * Glide request on each row's cover image.
 */
package app.draw.ad.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bytedance.sdk.dp.utils.InnerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.feed.item.Author;
import app.feed.item.CoverImage;
import app.feed.item.FeedItem;
import app.feed.item.Series;
import app.res.ids.ViewIds;

/** The drama's episode list: its episodes as rows, a tap reports the episode and closes the list. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeDialogTest {
    @Test
    public void showsTheEpisodesAndReportsTheTappedOne() {
        // The dialog is built only after InnerManager has the application context.
        InnerManager.setContext(RuntimeEnvironment.getApplication());
        EpisodeDialog dialog = new EpisodeDialog(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        List<Object> episodes = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            FeedItem item = new FeedItem();
            item.video = true;
            item.title = "e" + i;
            item.series = new Series();
            // Series numbers run from 1 to 3, one more than each episode's list position.
            item.series.number = i;
            episodes.add(item);
        }
        dialog.setItems(episodes);
        dialog.setEpisodeCount(3);
        // A one-element array lets the anonymous listener write back the tapped position.
        final int[] tapped = {-1};
        dialog.setListener(new EpisodeDialog.EpisodeListener() {
            @Override public void onItemClick(int position) { tapped[0] = position; }
            @Override public void onRefresh() { }
            @Override public void onLoadMore() { }
        });
        dialog.show();
        // Idling lets the dialog show and the list lay out its rows before getChildAt reads them.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.findViewById(ViewIds.recyclerView);
        // Row 1 holds the second episode, and its text combines series number 2 and title e2.
        assertEquals("第2集 | e2", ((TextView) list.getChildAt(1).findViewById(ViewIds.episodeTitleText)).getText().toString());
        // Tapping the third row gives the listener position 2 and also dismisses the dialog.
        list.getChildAt(2).performClick();
        assertEquals(2, tapped[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anEpisodeWithAnAuthorLoadsTheAuthorsAvatarOrItsCover() {
        InnerManager.setContext(RuntimeEnvironment.getApplication());
        EpisodeDialog dialog = new EpisodeDialog(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        List<Object> episodes = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            FeedItem item = new FeedItem();
            item.video = true;
            item.title = "e" + i;
            item.series = new Series();
            item.series.number = i;
            item.author = new Author();
            item.author.name = "Alice";
            // Only the first episode has an avatar URL; the second's is null.
            item.author.avatarUrl = i == 1 ? "http://img.test/avatar.png" : null;
            CoverImage cover = new CoverImage();
            cover.url = "http://img.test/cover" + i + ".png";
            item.images = new ArrayList<>();
            item.images.add(cover);
            episodes.add(item);
        }
        dialog.setItems(episodes);
        // No episode count or listener is set here, since only the images are checked.
        dialog.show();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.findViewById(ViewIds.recyclerView);
        for (int i = 0; i < 2; i++) {
            ImageView cover = list.getChildAt(i).findViewById(ViewIds.videoCover);
            // The request's string form is read to find its model, the URL being loaded.
            String request = String.valueOf(new DrawableImageViewTarget(cover).getRequest());
            // Row 0 has an avatar, so it loads the avatar. Row 1 has none, so it loads its own
            // cover, cover2.
            assertTrue(request, request.contains(i == 0 ? "[model=http://img.test/avatar.png," : "[model=http://img.test/cover2.png,"));
        }
    }
}
