/*
 * Holds one feed entry as a mutable record of public fields with plain getters and setters, plus a
 * few accessors that derive a value from several fields. Child items, comments and images are
 * lists that stay null until the first add call creates them, and every reader of those lists
 * handles null. The find*Child lookups scan children by the int kind code, score and view count
 * fall back from stats to other sources, and the preview and media texts pick the first usable
 * text from textLink, mediaInfo and then images. The prepare method sets video from duration, so
 * it should run before the video, article or media type checks are read.
 */
package app.feed.item;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Every field is public, so callers may assign any of them directly; none of the shown setters
 * checks or converts its argument.
 */
public class FeedItem {
    public ItemDetail itemDetail;
    public String id;
    public int viewType;
    /**
     * Null until addChild or a direct write; the three find*Child lookups accept a null list and
     * skip null entries.
     */
    public List<FeedItem> children;
    public int cardType;
    public int rowIndex;
    public String title;
    public int sortKey;
    public long sortTime;
    public String source;
    public int weight;
    public int level;
    /**
     * Second source of the score after stats, and the main source of getMediaText and the fallback
     * of getPreviewText after textLink.
     */
    public MediaInfo mediaInfo;
    public boolean linkItem;
    public ExtraInfo extraInfo;
    public Label label;
    public String cardId;
    public String content;
    /**
     * First choice of getPreviewText, used whenever it is non-empty.
     */
    public String textLink;
    public String imageUrl;
    public boolean video;
    /**
     * Read back through getAuthor, getUser and the null-safe getAuthorName.
     */
    public Author author;
    public String coverUrl;
    /**
     * getViewCount returns this only when it is above zero; at zero or below, a present stats
     * object supplies the count instead.
     */
    public long viewCount;
    public String thumbnailUrl;
    public String subtitle;
    public int progressPercent;
    public long publishTime;
    /**
     * Source of getLogExtra, hasExtraParams and getExtraParams; rawJson below is only stored and
     * returned.
     */
    public JSONObject extraJson;
    public String name;
    public boolean liked;
    /**
     * Compared with a fixed literal by isTopPinned and returned by getCategory.
     */
    public String category;
    public String link;
    /**
     * Null until addComment creates it; getCommentCount reports 0 for that case.
     */
    public List<Comment> comments;
    public String brief;
    public String summary;
    public int rankOrder;
    public String url;
    public String tag;
    public boolean expanded;
    public boolean completed;
    /**
     * Returned by both getDuration and getVideoDuration, and a value above zero makes prepare set
     * video.
     */
    public long duration;
    /**
     * First choice of getScore and fallback of getViewCount; the separate videoStats field is what
     * getVideo returns.
     */
    public Stats stats;
    public boolean selected;
    public String desc;
    public String avatarUrl;
    /**
     * Null until addImage or a direct write; its first element is the video cover and the last
     * fallback for the text accessors.
     */
    public List<CoverImage> images;
    /**
     * Score returned only when both stats and mediaInfo are null.
     */
    public int defaultScore;
    public long lastSeen;
    public String caption;
    public JSONObject rawJson;
    public boolean deleted = false;
    public boolean read = false;
    public boolean hidden = false;
    public boolean flagged = false;
    public boolean loaded = false;
    public boolean dirty = false;
    public boolean ready = false;
    public boolean pending = false;
    public int startIndex = 0;
    /**
     * Starts at -1, so none of the status checks (codes 0, 48, 49, 1870, 1871) holds until
     * setStatus or a direct write.
     */
    public int status = -1;
    public int selectedIndex = 0;
    /**
     * Starts at 0, so none of isTextCard (3), isBrief (4) or isRanked (5) holds until setKind; a
     * child has one kind, so at most one of the three matches it.
     */
    public int kind = 0;
    /**
     * Starts at -1 while startIndex and selectedIndex start at 0, so a fresh item reports no index
     * of 0 or above here.
     */
    public int playingIndex = -1;

    public void setId(String id) {
        this.id = id;
    }

    public void setRawJson(JSONObject rawJson) {
        this.rawJson = rawJson;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getRankOrder() {
        return rankOrder;
    }

    public void setMediaInfo(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getUrl() {
        return url;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getSortKey() {
        return sortKey;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isLinkItem() {
        return linkItem;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public boolean isReady() {
        return ready;
    }

    public String getCardId() {
        return cardId;
    }

    public void setLabel(Label label) {
        this.label = label;
    }

    public boolean isRanked() {
        // Matches only kind 5; findRankedChild uses this test.
        return kind == 5;
    }

    public String getCaption() {
        return caption;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public Stats getStats() {
        return stats;
    }

    public void setExtraInfo(ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setSortTime(long sortTime) {
        this.sortTime = sortTime;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    /**
     * Scans children in list order and returns the first non-null child whose kind is 5. Example:
     * kinds [3, 5, 5] give the second child. It returns null when the list is null, is empty or
     * has no match.
     */
    public FeedItem findRankedChild() {
        List<FeedItem> list = children;
        if (list != null) {
            for (FeedItem child : list) {
                if (child != null && child.isRanked()) {
                    return child;
                }
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Only sets dirty to true; clearing it takes a direct write to the public field.
     */
    public void markDirty() {
        dirty = true;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Same scan as findRankedChild but for kind 4 through isBrief; it also returns null for a null
     * list or no match.
     */
    public FeedItem findBriefChild() {
        List<FeedItem> list = children;
        if (list != null) {
            for (FeedItem child : list) {
                if (child != null && child.isBrief()) {
                    return child;
                }
            }
        }
        return null;
    }

    public void setPlayingIndex(int playingIndex) {
        this.playingIndex = playingIndex;
    }

    public void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
    }

    public String getSource() {
        return source;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean hasExtraInfo() {
        return extraInfo != null;
    }

    public int getCardType() {
        return cardType;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isStatusScheduled() {
        // Each status check reads through getStatus and compares with one fixed code, so at most
        // one of isStatusNormal, isStatusScheduled, isStatusPublished, isStatusScrubbed and
        // isStatusProcessing holds at a time.
        return getStatus() == 48;
    }

    public String getMediaType() {
        // Derived from the video flag alone, so it reads "text" for an item whose duration is set
        // until prepare has run.
        return video ? "video" : "text";
    }

    public JSONObject getExtraJson() {
        return extraJson;
    }

    public int getLevel() {
        return level;
    }

    public String getContent() {
        return content;
    }

    public List<FeedItem> getChildren() {
        return children;
    }

    public void setExtraJson(JSONObject extraJson) {
        this.extraJson = extraJson;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public String getBrief() {
        return brief;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTag() {
        return tag;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isStatusPublished() {
        return getStatus() == 49;
    }

    public void setTextLink(String textLink) {
        this.textLink = textLink;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getLink() {
        return link;
    }

    /**
     * Takes mediaInfo's text, and only when that is null (no mediaInfo, or a null text) falls back
     * to the first image's text.
     */
    public String getMediaText() {
        String text;
        if (getMediaInfo() != null) {
            text = getMediaInfo().getText();
        } else {
            text = null;
        }
        // Only null falls through to the image; an empty string from mediaInfo is returned as is,
        // unlike getPreviewText, which also skips empty strings. Example: mediaInfo text "" with
        // images present returns "".
        return text == null && getImages() != null && !getImages().isEmpty() ? getImages().get(0).getText() : text;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public int getProgressPercent() {
        return progressPercent;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public long getViewCount() {
        // Example: viewCount 0 with stats reporting 120 gives 120; viewCount 5 gives 5 whatever
        // stats says; viewCount 0 with stats null gives 0.
        Stats currentStats = stats;
        if (currentStats != null && viewCount <= 0L) {
            return currentStats.getViewCount();
        }
        return viewCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Null is ignored, the list is created on first use, and duplicates are appended again, so
     * getCommentCount counts each add.
     */
    public void addComment(Comment comment) {
        if (comment != null) {
            if (comments == null) {
                comments = new ArrayList<>();
            }
            comments.add(comment);
        }
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public String getId() {
        return id;
    }

    public boolean isStatusScrubbed() {
        return getStatus() == 1870;
    }

    public int getPlayingIndex() {
        return playingIndex;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    public long getLastSeen() {
        return lastSeen;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getStatus() {
        return status;
    }

    public void setDefaultScore(int defaultScore) {
        this.defaultScore = defaultScore;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getSortTime() {
        return sortTime;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public Label getLabel() {
        return label;
    }

    public int getViewType() {
        return viewType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getScore() {
        // Precedence is stats, then mediaInfo, then defaultScore; a present stats wins even when
        // its score is 0, and mediaInfo is then not read.
        Stats currentStats = stats;
        if (currentStats != null) {
            // Float.intValue truncates toward zero: a score of 7.9 gives 7 and -1.5 gives -1.
            return Float.valueOf(currentStats.getScore()).intValue();
        }
        MediaInfo mediaInfo = this.mediaInfo;
        if (mediaInfo != null) {
            return Float.valueOf(mediaInfo.getScore()).intValue();
        }
        return defaultScore;
    }

    public boolean isTextCard() {
        return kind == 3;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Null is ignored and the list is created on first use; an earlier add keeps index 0, so the
     * first image added becomes the video cover and the first text fallback.
     */
    public void addImage(CoverImage image) {
        if (image != null) {
            if (images == null) {
                images = new ArrayList<>();
            }
            images.add(image);
        }
    }

    public String getTextLink() {
        return textLink;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean hasLabel() {
        return getLabel() != null;
    }

    public boolean isTopPinned() {
        // The equals call on the literal makes a null category return false instead of throwing.
        return "\u7f6e\u9876\u4fdd\u62a4".equals(category);
    }

    /**
     * Order is textLink, then mediaInfo's text, then the first image with non-empty text; each
     * step is taken only when the one before gave null or an empty string.
     */
    public String getPreviewText() {
        String text = getTextLink();
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        if (TextUtils.isEmpty(text) && getMediaInfo() != null) {
            text = getMediaInfo().getText();
        }
        // Returns here when mediaInfo gave usable text or when there are no images to scan.
        if (!TextUtils.isEmpty(text) || getImages() == null) {
            return text;
        }
        // Null entries are skipped. If no image has non-empty text, text ends as the last non-null
        // image's text, which may be "" or null. Example: textLink "", mediaInfo null and images
        // [null] return "".
        for (CoverImage image : getImages()) {
            if (image != null) {
                text = image.getText();
                if (!TextUtils.isEmpty(text)) {
                    break;
                }
            }
        }
        return text;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setSortKey(int sortKey) {
        this.sortKey = sortKey;
    }

    public String getDesc() {
        return desc;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setItemDetail(ItemDetail itemDetail) {
        this.itemDetail = itemDetail;
    }

    public long getDuration() {
        return duration;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<CoverImage> getImages() {
        return images;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Comment> getComments() {
        return comments;
    }

    /** Number of the item's comments held. */
    public int getCommentCount() {
        return comments == null ? 0 : comments.size();
    }

    /** The item's extra json as text, which the card events carry along; null when it has none. */
    public String getLogExtra() {
        return extraJson == null ? null : extraJson.toString();
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public int getWeight() {
        return weight;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Nullable
    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public void setLinkItem(boolean linkItem) {
        this.linkItem = linkItem;
    }

    public boolean isPending() {
        return pending;
    }

    public ItemDetail getItemDetail() {
        return itemDetail;
    }

    public boolean isStatusNormal() {
        return getStatus() == 0;
    }

    public boolean isVideo() {
        return video;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public FeedItem findTextCardChild() {
        List<FeedItem> list = children;
        if (list != null) {
            for (FeedItem child : list) {
                if (child != null && child.isTextCard()) {
                    return child;
                }
            }
        }
        return null;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public JSONObject getRawJson() {
        return rawJson;
    }

    public void setRankOrder(int rankOrder) {
        this.rankOrder = rankOrder;
    }

    public boolean isLiked() {
        return liked;
    }

    public void addChild(FeedItem child) {
        if (child != null) {
            if (children == null) {
                children = new ArrayList<>();
            }
            children.add(child);
        }
    }

    public Author getAuthor() {
        return author;
    }

    public boolean isStatusProcessing() {
        return getStatus() == 1871;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isBrief() {
        return kind == 4;
    }

    public boolean isRead() {
        return read;
    }

    public void setRatio(float ratio) {
        // No-op.
    }

    public void setRemark(String remark) {
        // No-op.
    }

    public void setOffset(int offset) {
        // No-op.
    }

    public void setFlag(int flag) {
        // No-op.
    }

    /** Video fields, read by the player's preloading (VodManager). */
    public String videoId;
    public VideoGroup videoGroup;
    public Stats videoStats;

    public String getVideoId() {
        return videoId;
    }

    public VideoGroup getVideoGroup() {
        return videoGroup;
    }

    /**
     * Returns the videoStats object, not the boolean video flag, which isVideo reads.
     */
    public Stats getVideo() {
        return videoStats;
    }

    /** Members its callers read under these names: the user is the author, the cover images are the images. */
    public long groupId;
    public long itemId;
    public int groupSource;
    public String categoryServer;
    public long likeCount;
    /** Creation time in seconds. */
    public long createTime;
    public boolean offline;

    public long getGroupId() {
        return groupId;
    }

    public long getItemId() {
        return itemId;
    }

    public int getGroupSource() {
        return groupSource;
    }

    public String getCategoryServer() {
        return categoryServer;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public String getCategory() {
        return category;
    }

    public Author getUser() {
        return author;
    }

    public List<CoverImage> getCoverImages() {
        return images;
    }

    public String getAuthorName() {
        // Null-safe: a missing author gives null instead of throwing.
        return author == null ? null : author.getName();
    }

    public String getSourceName() {
        // Same value as getSource.
        return source;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isOffline() {
        return offline;
    }

    /** Video and list fields the content cards report and filter by. */
    public long videoSize;
    public String contentType;
    public boolean stick;
    public String streamUrl;
    public String channelType;

    public long getVideoDuration() {
        return duration;
    }

    public long getVideoSize() {
        // getVideoSize and getSize both return videoSize.
        return videoSize;
    }

    public long getSize() {
        return videoSize;
    }

    public String getContentType() {
        return contentType;
    }

    public boolean isStick() {
        return stick;
    }

    /** The cover images, in order; their callers read each one's URL. */
    public List<CoverImage> getCoverList() {
        return images;
    }

    /** An item from the server carries a group id; one without cannot be shown or reported. */
    public boolean isValid() {
        // Example: the default groupId of 0 and any negative value give false; 1 and up give true.
        return groupId > 0;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getChannelType() {
        return channelType;
    }

    /** Whether the item was read back from the feed cache rather than fetched. */
    public boolean cached;

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    /** Paging cursor of the item: a list's next request continues after its last item. */
    public long cursor;
    /** Scene of the page the item configures. */
    public int sceneId;

    public long getCursor() {
        return cursor;
    }

    public int getSceneId() {
        return sceneId;
    }

    /** The item's unique key, which ad reports hash into their unique id. */
    public String uniqueKey;

    public String getUniqueKey() {
        return uniqueKey;
    }

    /** Whether the item is one the video card leaves out when the feature for its type is off. */
    public boolean selectable;

    public boolean isSelectable() {
        return selectable;
    }

    /** How the news list shows the item: a related article, a small video, in the card layout, a route to a video card, an ad. */
    public boolean related;
    public boolean smallVideo;
    public boolean cardLayout;
    public boolean route;
    public boolean ad;
    /** Whether the reader may dislike the item. */
    public boolean dislikeEnabled;
    /** Whether the item's video is playing now. */
    public boolean playing;
    /** Scene of the page the item was loaded for. */
    public String scene;

    /** The id of the item's category, which the news detail page sends with its related request. */
    public long categoryId;

    public long getCategoryId() {
        return categoryId;
    }

    public boolean isRelated() {
        return related;
    }

    public boolean isSmallVideo() {
        return smallVideo;
    }

    /** An item that is not a video is an article. */
    public boolean isArticle() {
        // Plain complement of video, so prepare can turn an item with a positive duration from
        // article to video.
        return !video;
    }

    public boolean isCardLayout() {
        return cardLayout;
    }

    public boolean isRoute() {
        return route;
    }

    public boolean isAd() {
        return ad;
    }

    /** Draw list fields: whether the client drops the item, the index of the feed request that brought it, its place in its paged list. */
    public boolean filtered;
    public int feedIndex;
    public int position;

    /** Whether the item is a live room: it carries a stream URL. */
    public boolean isLive() {
        // Any non-null streamUrl counts, including an empty string.
        return streamUrl != null;
    }

    public boolean isFiltered() {
        return filtered;
    }

    public void setFeedIndex(int feedIndex) {
        this.feedIndex = feedIndex;
    }

    public int getIndex() {
        // Returns feedIndex, as set by setFeedIndex; it is not the position field.
        return feedIndex;
    }

    public int getPosition() {
        return position;
    }

    /** Whether the item is a live channel card (it names a channel type). */
    public boolean isChannelCard() {
        // Any non-null channelType counts, including an empty string.
        return channelType != null;
    }

    public boolean isDislikeEnabled() {
        return dislikeEnabled;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public String getScene() {
        return scene;
    }

    /** How often the item's video was played. */
    public int playCount;

    public int getPlayCount() {
        return playCount;
    }

    /** The video's cover: the item's first cover image, or none. */
    public CoverImage getVideoCover() {
        return images == null || images.isEmpty() ? null : images.get(0);
    }

    /** A special item (not a plain feed entry), which the news list does not count among its items. */
    public boolean special;

    public boolean isSpecial() {
        return special;
    }

    /** Whether the reader has the item among their favourites. */
    public boolean favored;

    public void setFavored(boolean favored) {
        this.favored = favored;
    }

    /** An episode's series and its number in it. */
    public Series series;
    /** How many readers keep the item among their favourites (none when unknown), and the value shown for it. */
    public Long favoriteCount;
    public double favoriteValue;

    public Series getSeries() {
        return series;
    }

    public Long getFavoriteCount() {
        // A boxed Long that may be null; unboxing it into a long without a check throws
        // NullPointerException.
        return favoriteCount;
    }

    public double getFavoriteValue() {
        return favoriteValue;
    }

    /** Works out what the item is from what it carries: an item with a video length is a video. */
    public void prepare() {
        // Only ever sets video to true: a duration of 0 or less leaves an earlier video flag as it
        // was, and calling it again gives the same result.
        if (duration > 0) video = true;
    }

    /** Draw player fields: the compilation the item is in, whether it heads its chain and how often that head was shown, whether it came as a list card, the JSON text its extra report fields came in. */
    public Album album;
    public boolean root;
    public int rootImprCount;
    public boolean listCard;
    public String extraSource;

    public boolean hasAlbum() {
        // Plain null test; getAlbum returns the same reference.
        return album != null;
    }

    public Album getAlbum() {
        return album;
    }

    public boolean isRoot() {
        return root;
    }

    public int getRootImprCount() {
        return rootImprCount;
    }

    public boolean isListCard() {
        return listCard;
    }

    // The item's extraJson is taken for its extra report params (nothing else on the item fits).
    public boolean hasExtraParams() {
        return extraJson != null;
    }

    public JSONObject getExtraParams() {
        // Returns the same object as getExtraJson, so changes made through either reference also
        // show in getLogExtra and hasExtraParams.
        return extraJson;
    }

    public String getExtraSource() {
        return extraSource;
    }
}
