package app.feed.item;

import java.util.ArrayList;
import java.util.List;

/** A video given as direct sources (the first one is preloaded). */
public class VideoGroup {
    public List<VideoSource> videoSources = new ArrayList<>();

    public List<VideoSource> getVideoSources() {
        return videoSources;
    }
}
