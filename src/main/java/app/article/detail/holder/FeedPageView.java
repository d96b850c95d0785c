package app.article.detail.holder;

/** The news feed page of one category tab. */
public class FeedPageView {
    /** The main feed's category: "__all__", the tab a page shows when it names no other. */
    public static boolean isFeedCategory(String category) {
        return "__all__".equals(category);
    }
}
