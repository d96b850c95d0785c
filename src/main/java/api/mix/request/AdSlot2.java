package api.mix.request;

/** A feed request's parameters as the inner push builds them, with the article level it asks for. */
public class AdSlot2 extends FeedRequestBuilder {
    public static AdSlot2 builder() {
        return new AdSlot2();
    }

    public AdSlot2 setArticleLevel(int level) {
        put("article_level", level);
        return this;
    }
}
