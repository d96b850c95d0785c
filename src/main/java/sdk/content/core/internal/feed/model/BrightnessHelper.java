package sdk.content.core.internal.feed.model;

import java.util.List;

import app.feed.item.Author;
import app.sdk.feed.data.net.base.ChartViewModel;

/** The following-list response: the users followed, and whether more pages follow. */
public class BrightnessHelper extends ChartViewModel<List<Author>> {
    public boolean hasMore;
    public long cursor;
}
