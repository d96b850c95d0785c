/*
 * One test calls reportVideoPlay and reportVideoOver on a single reporter with the same item and
 * checks their boolean results in sequence.
 */
package app.draw.ad.holder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.dp.DPRole;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.feed.item.Album;
import app.feed.item.FeedItem;

/** A draw item's play is reported once until reset, and its over only after a play. */
@RunWith(RobolectricTestRunner.class)
public class DetailEventReporterTest {
    @Test
    public void playIsReportedOnceAndOverFollowsIt() throws Exception {
        FeedItem item = new FeedItem();
        item.album = new Album();
        item.extraJson = new JSONObject().put("k", 1);
        // An extraSource that is not valid JSON still lets both reports return true.
        item.extraSource = "not json";
        DetailEventReporter reporter = new DetailEventReporter();

        // Before any play, over returns false.
        assertFalse(reporter.reportVideoOver(item, 0, 1, 0, 10L, 50, 2, "auto", "", 7L, DPRole.NONE));
        assertTrue(reporter.reportVideoPlay(item, 0, 1, 0, 2, "auto", "", 7L, DPRole.NONE));
        assertFalse(reporter.reportVideoPlay(item, 0, 1, 0, 2, "auto", "", 7L, DPRole.NONE));
        assertTrue(reporter.reportVideoOver(item, 0, 1, 0, 10L, 50, 2, "auto", "", 7L, DPRole.USER));
        reporter.resetVideoPlaying();
        // After resetVideoPlaying, play returns true again, here with different position and time
        // arguments.
        assertTrue(reporter.reportVideoPlay(item, 3, 1, 0, 0, "auto", "", 0L, DPRole.NONE));
    }
}
