package app.feed.list;

import app.content.feed.sdk.host.adapter.EpisodeAdapter;

/** The works list of a blocked author: it shows none of the author's works. */
public class AdSlot2 extends EpisodeAdapter {
    public AdSlot2() {
        super(null);
    }
}
