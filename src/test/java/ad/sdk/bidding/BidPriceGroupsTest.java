/*
 * Robolectric tests of BidPriceGroups and BidItem, with items built from a sort key and a cpm
 * string. The ordering test feeds the bidding group out of order. It expects sortAll then mergeAll
 * to yield bidding items by ascending sort, then price items, then bottom items. The other tests
 * cover the cent price derived from the cpm and a fresh object with no groups merging to an empty
 * list.
 */
package ad.sdk.bidding;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BidPriceGroupsTest {

    private static BidItem item(int sort, String cpm) {
        BidItem item = new BidItem();
        item.setSort(sort);
        item.setCpm(cpm);
        return item;
    }

    @Test
    public void candidatesComeBiddingFirstThenPriceThenBottomEachInSortOrder() {
        BidItem bid2 = item(2, "3.1"), bid1 = item(1, "2.0"), price = item(0, "1.5"), bottom = item(0, "0.2");
        BidPriceGroups groups = new BidPriceGroups();
        groups.setBiddingItems(new ArrayList<>(Arrays.asList(bid2, bid1)));
        groups.setPriceItems(new ArrayList<>(Arrays.asList(price)));
        groups.setBottomItems(new ArrayList<>(Arrays.asList(bottom)));

        groups.sortAll();
        List<BidItem> all = groups.mergeAll();

        assertEquals(Arrays.asList(bid1, bid2, price, bottom), all);
    }

    @Test
    public void priceInCentsComesFromTheCpm() {
        // A cpm of 3.1 gives 310 cents, and a cpm of -1 gives 0 rather than a negative price.
        assertEquals(310, item(0, "3.1").getPriceCents());
        assertEquals(0, item(0, "-1").getPriceCents());
    }

    @Test
    public void missingGroupsMergeToNothing() {
        assertEquals(0, new BidPriceGroups().mergeAll().size());
    }
}
