package sdk.content.core.internal.feed.model;

import java.util.ArrayList;
import java.util.List;

import app.sdk.feed.data.net.base.ChartViewModel;

/** An article's related tags: each tag's title and the link it opens, by index. */
public class BrightnessHelper extends ChartViewModel<Object> {
    public final List<String> titles = new ArrayList<>();
    public final List<String> urls = new ArrayList<>();

    public List<String> getTitles() {
        return titles;
    }

    public List<String> getUrls() {
        return urls;
    }
}
