/*
 * Holds the parameters of an episode query as public fields, set through chained setters that each
 * return the same builder. The constructor marks startTime, index and rank as unset with -1 and
 * starts label empty. The episode list is the builder's own LinkedList: setEpisodes and
 * setSingleEpisodeList clear and refill it, and both ignore null.
 */
package app.draw.ad.holder;

import app.feed.item.FeedItem;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EpisodeQueryBuilder {

    public String key;
    public int kind;
    public String label;
    public String description;
    public int page;
    public int count;
    public int index;
    public String tag;
    public int pageType;
    public long startTime;

    public int rank;
    public FeedItem episode;
    public Map<String, Object> extras;
    public List<FeedItem> episodes;
    public int sourceType;
    public String url;

    public EpisodeQueryBuilder() {
        // -1 stands for unset for startTime, index and rank, while episodes stays null until a
        // list is given, so hasEpisodes starts false.
        startTime = -1;
        index = -1;
        label = "";
        rank = -1;
        episode = null;
    }

    public static EpisodeQueryBuilder create() {
        return new EpisodeQueryBuilder();
    }

    public EpisodeQueryBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public EpisodeQueryBuilder setKind(int kind) {
        this.kind = kind;
        return this;
    }

    /**
     * 是否包含剧集
     */
    public boolean hasEpisodes() {
        // False both when no list was ever set and when the set list is empty.
        return episodes != null && !episodes.isEmpty();
    }

    public EpisodeQueryBuilder setRank(int rank) {
        this.rank = rank;
        return this;
    }

    public EpisodeQueryBuilder setEpisode(FeedItem episode) {
        this.episode = episode;
        return this;
    }

    /**
     * 用给定列表替换剧集列表，传入 null 时不做修改
     */
    public EpisodeQueryBuilder setEpisodes(List<FeedItem> episodes) {
        // Copies the elements into the builder's own list, so later changes to the caller's list
        // do not reach it; an empty list clears the episodes.
        if (episodes == null) {
            return this;
        }
        if (this.episodes == null) {
            this.episodes = new LinkedList<>();
        }
        this.episodes.clear();
        this.episodes.addAll(episodes);
        return this;
    }

    public EpisodeQueryBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    public EpisodeQueryBuilder setPageType(int type) {
        this.pageType = type;
        return this;
    }

    public EpisodeQueryBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public EpisodeQueryBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public EpisodeQueryBuilder setSourceType(int sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    /**
     * 用单条剧集替换剧集列表，传入 null 时不做修改
     */
    public EpisodeQueryBuilder setSingleEpisodeList(FeedItem episode) {
        if (episode == null) {
            return this;
        }
        // Reuses the same list object as setEpisodes; after setEpisodes with three items, this
        // leaves one.
        if (episodes == null) {
            episodes = new LinkedList<>();
        }
        episodes.clear();
        episodes.add(episode);
        return this;
    }

    public EpisodeQueryBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public EpisodeQueryBuilder setPage(int page) {
        this.page = page;
        return this;
    }

    public EpisodeQueryBuilder setIndex(int index) {
        this.index = index;
        return this;
    }

    public EpisodeQueryBuilder setExtras(Map<String, Object> extras) {
        // The map is stored as given, unlike the episodes, which are copied.
        this.extras = extras;
        return this;
    }

    public EpisodeQueryBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public EpisodeQueryBuilder setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }
}
