/*
 * Tests a string-keyed flag registry, the scene-tag lookups in AdItemFilter and
 * ProfileEventLogger, and how AnalyticsHub.bindSettings applies a follow event to a feed item. The
 * scene tests share state through the DeviceConfig singleton: each one fills its sceneTags map and
 * then checks the lookups against it. The lookups read the map directly, so a test that expects an
 * empty map depends on the map being cleared after every test.
 */
package sdk.content.internal.core.feed.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.bytedance.sdk.dp.DPWidgetUserProfileParam;

import app.feed.item.FeedItem;
import app.feed.item.ItemDetail;
import app.profile.follow.ProfileEventLogger;
import sdk.content.core.internal.feed.event.FollowEvent;
import sdk.content.internal.core.feed.model.TagInfo;
import sdk.content.internal.core.feed.settings.DeviceConfig;

/** The flag registry's set/clear rules, and the scene lookups over the settings' scene tags. */
@RunWith(RobolectricTestRunner.class)
public class FeedFlagsAndScenesTest {
    @After
    public void reset() {
        // The DeviceConfig singleton outlives each test, so without this the tags put under
        // "scene" by one test would make the first null lookup of another fail.
        DeviceConfig.getInstance().sceneTags.clear();
    }

    @Test
    public void flagSetAndClear() {
        BitFlagRegistry r = new BitFlagRegistry();
        assertFalse(r.isFlagSet("guide"));
        // Clearing a flag that was never set must not leave a key behind in mFlagMap.
        r.clearFlag("guide");
        assertFalse(r.mFlagMap.containsKey("guide"));
        r.setFlag("guide");
        assertTrue(r.isFlagSet("guide"));
        r.clearFlag("guide");
        assertFalse(r.isFlagSet("guide"));
        // An empty flag name is not stored: setting "" still reads back as unset.
        r.setFlag("");
        assertFalse(r.isFlagSet(""));
    }

    @Test
    public void sceneIdsComeFromTheSceneTags() {
        assertNull(AdItemFilter.findPrimaryItemId("scene"));
        // Two primary tags, one with an empty id, plus one secondary tag. The test expects
        // filterValidItems to keep 2 of the 3 and drop the one with the empty id.
        DeviceConfig.getInstance().sceneTags.put("scene", Arrays.asList(
                new TagInfo.Tag("p1", TagInfo.TYPE_PRIMARY),
                new TagInfo.Tag("", TagInfo.TYPE_PRIMARY),
                new TagInfo.Tag("s1", TagInfo.TYPE_SECONDARY)));
        assertEquals("p1", AdItemFilter.findPrimaryItemId("scene"));
        assertEquals("s1", AdItemFilter.findSecondaryItemId("scene"));
        assertEquals(2, AdItemFilter.filterValidItems("scene").size());
        // An empty scene name finds nothing, even though tags exist under "scene".
        assertNull(AdItemFilter.findPrimaryItemId(""));
    }

    @Test
    public void profileCategoryFallsBackToTheDrawPage() {
        DPWidgetUserProfileParam p = DPWidgetUserProfileParam.get().scene("scene");
        // With no tags for the scene, the category falls back to the fixed draw-page name. Once
        // the scene has a secondary tag, its id "s1" becomes the category instead.
        assertEquals("hotsoon_video_detail_draw", ProfileEventLogger.getCategoryName(p));
        DeviceConfig.getInstance().sceneTags.put("scene",
                Collections.singletonList(new TagInfo.Tag("s1", TagInfo.TYPE_SECONDARY)));
        assertEquals("s1", ProfileEventLogger.getCategoryName(p));
    }

    /** A follow event that carries no user sets the item's follow state: followed on a follow, not on an unfollow. */
    @Test
    public void aFollowEventSetsTheItemsFollowState() {
        FeedItem item = new FeedItem();
        item.setItemDetail(new ItemDetail());
        FollowEvent event = new FollowEvent();
        // A new FollowEvent counts as a follow, so this first bind sets the detail's blocked flag
        // to true. Setting unfollow and binding the same item again sets it back to false.
        AnalyticsHub.bindSettings(item, event);
        assertTrue(item.getItemDetail().isBlocked());
        event.setUnfollow(true);
        AnalyticsHub.bindSettings(item, event);
        assertFalse(item.getItemDetail().isBlocked());
    }
}
