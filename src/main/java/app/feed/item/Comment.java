package app.feed.item;

import java.util.List;

/** One comment of an item, or a dislike option with its filter words. */
public class Comment {
    public String content;
    public List<String> filterWords;

    public String getContent() {
        return content;
    }

    public List<String> getFilterWords() {
        return filterWords;
    }
}
