package app.draw.ad.holder;

import app.feed.item.FeedItem;

/** Callbacks of the draw feed's pages to the page host. */
public final class BrightnessHelper {
    private BrightnessHelper() {
    }

    /** Hears a draw page: its item was shown. */
    public interface DrawAdController {
        void onAdShown(FeedItem item);
    }
}
