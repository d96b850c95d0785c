/*
 * Shows an author's profile page: avatar, cover, name, expandable description, like, fan and
 * following counts, a follow button, a grid of the author's works and a horizontal list of
 * recommended videos. The host must call bindItem and setAuthorArgs before the view is built,
 * because onViewCreated, buildPresenter and isFollowHidden read authorInfo and params without null
 * checks. The presenter delivers works through showData and recommended videos through showMore.
 * hasSpecialItem marks the author as blocked and decides the list layout, the menu entries and
 * whether following is allowed. Follow changes arrive as FollowEvent on the registry listener
 * added in initData and removed in release.
 */
package app.feed.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.privacy.DPPrivacySettingActivity;
import com.bytedance.sdk.dp.host.core.view.DPAuthorErrorView;
import com.bytedance.sdk.dp.host.core.view.DPAuthorHoverView;
import com.bytedance.sdk.dp.host.core.view.DPAuthorTipView;
import com.bytedance.sdk.dp.host.core.view.DPOverScrollLayout;
import com.bytedance.sdk.dp.host.core.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.host.core.view.scroll.DPScrollerLayout;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.fragment.proxy.BasePresenterFragment;
import app.feed.exposure.ExposureScrollListener;
import api.endpoints.DataApi;
import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.AdLoadListener;
import app.dp.sdk.core.card.registry.BaseCardEvent;
import app.content.feed.sdk.host.decoration.DividerDecoration;
import app.share.menu.ActionSheetDialog;
import app.share.menu.BlockSettingsDialog;
import app.feed.event.BlockStateEvent;
import sdk.content.core.internal.feed.event.FollowEvent;
import follow.manager.FollowManager;
import follow.manager.StatusCallback;
import app.content.sdk.core.module.image.ImageLoader;
import app.content.sdk.core.module.image.ImageRequestBuilder;
import app.feed.item.FeedItem;
import app.feed.item.ItemDetail;
import app.content.feed.dp.core.holder.ArticleViewHolder;
import sdk.content.internal.core.feed.event.EventBuilder;
import app.feed.net.RequestCallback;
import app.content.feed.dp.core.holder.ItemViewHolder;
import app.content.feed.sdk.host.adapter.EpisodeAdapter;
import app.content.feed.sdk.host.adapter.ItemFactory;
import app.content.feed.sdk.host.exposure.AutoScrollHelper;
import app.feed.track.ListPresenterEvent;
import sdk.content.internal.core.feed.util.AnalyticsHub;
import sdk.content.internal.core.feed.util.BitFlagRegistry;
import sdk.content.internal.core.feed.util.LiveToastHelper;
import app.res.R;
import app.tnc.util.CountFormatter;
import app.tnc.util.ScreenUtils2;

public class AuthorFragment extends BasePresenterFragment<ActivityTracker> implements ListView {

    /**
     * Title above the works list; showTotal writes into it and the scroll handler uses its height
     * to place the hover bar boundary.
     */
    public TextView statusText;
    public String category;
    public TextView nameView;
    public TextView followButton;
    public TextView expandButton;
    public TextView emptyHint;
    public RecyclerView contentList;
    public View emptyView;
    public TextView descText;
    /**
     * Adapter holding all loaded works; showItems appends to it even while the blocked layout
     * shows userAdapter instead.
     */
    public EpisodeAdapter workAdapter;
    /**
     * True when a loaded work's author is blocked, or after a block request succeeds. It switches
     * contentList to userAdapter in a single column, swaps block for unblock in the menu, stops
     * scroll handling and refuses new follows.
     */
    public boolean hasSpecialItem = false;
    public ItemDetail authorInfo;
    @Nullable
    public FeedItem feedItem;
    public AdSlot2 userAdapter;
    public ImageView backButton;
    public ImageView menuButton;
    public RecyclerView recommendList;
    public EpisodeAdapter videoListAdapter;
    public DPAuthorHoverView hoverView;
    public AbstractRecyclerFragment params;
    public DPOverScrollLayout overScrollLayout;
    public LinearLayout infoLayout;
    public String authorId;
    public DPAuthorTipView likesTip;
    public DPAuthorTipView fansTip;
    public DPAuthorTipView followingTip;
    public DPDmtLoadingLayout loadingLayout;
    /**
     * Set to false after the first showData, so only an empty first result shows the error view.
     */
    public boolean firstLoad = true;
    public ImageView avatarView;
    public ImageView coverImage;
    /**
     * Defaults to 1 until setAuthorArgs copies params.sourceType; loadData reports it when the
     * page is entered.
     */
    public int sourceType = 1;
    /**
     * Time from SystemClock.elapsedRealtime when the page was last shown, or -1 when no stay is
     * being timed.
     */
    public long enterTime = -1L;
    public String enterFrom;
    public DPAuthorErrorView errorView;
    public Map<String, Object> extras;
    /**
     * The cover's Y position after first layout; the scroll handler offsets the cover from this
     * value.
     */
    public float initialY;
    public DPScrollerLayout scrollerLayout;
    /**
     * Times how long each work stays visible in contentList; it is paused and resumed with the
     * fragment and fed scroll deltas by bindScrollListener.
     */
    public final AutoScrollHelper impressionTracker = new AutoScrollHelper();
    /**
     * Work to run the next time the fragment becomes invisible; set after a block succeeds and
     * cleared after an unblock succeeds.
     */
    public Runnable pendingTask = null;

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_author;
    }

    @Override
    public void onViewCreated(View view) {
        // Views are looked up first, because the listeners and loaders below use these fields.
        RelativeLayout hoverArea = findView(R.id.author_top_layout);
        backButton = findView(R.id.author_back);
        menuButton = findView(R.id.author_menu);
        hoverView = findView(R.id.author_hover_view);
        coverImage = findView(R.id.author_cover);
        contentList = findView(R.id.author_works_list);
        overScrollLayout = findView(R.id.author_over_scroll);
        recommendList = findView(R.id.author_recommend_list);
        loadingLayout = findView(R.id.author_loading);
        errorView = findView(R.id.author_error_view);
        infoLayout = findView(R.id.author_info_layout);
        avatarView = findView(R.id.author_avatar);
        nameView = findView(R.id.author_name);
        descText = findView(R.id.author_desc);
        expandButton = findView(R.id.author_desc_expand);
        followButton = findView(R.id.author_follow);
        statusText = findView(R.id.author_works_title);
        likesTip = findView(R.id.author_likes_tip);
        fansTip = findView(R.id.author_fans_tip);
        followingTip = findView(R.id.author_following_tip);
        scrollerLayout = findView(R.id.author_scroller);
        emptyHint = findView(R.id.author_hint);
        emptyView = findView(R.id.author_recommend_header);

        // 事件处理
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandButton.setVisibility(View.GONE);
                descText.setMaxLines(100);
                scrollerLayout.oOOoO0o();
            }
        });
        followButton.setOnClickListener(followClickListener);

        // The hint starts hidden and shows only once setRefreshing runs.
        emptyHint.setVisibility(View.GONE);
        hoverView.o000000o(false);
        hoverView.oO00o0O0(false);
        // The hover bar's three callbacks reuse the page's own actions: finish the host, run the
        // follow click and open the menu.
        hoverView.setListener(new DPAuthorHoverView.oo000ooO_2() {
            @Override
            public void a(View v) {
                if (getHostContext() != null) {
                    getHostContext().finish();
                }
            }

            @Override
            public void b(View v) {
                followClickListener.onClick(v);
            }

            @Override
            public void o0O0O00(View v) {
                menuClickListener.onClick(v);
            }
        });
        // Retrying hides the error and both lists, shows the loading view, and asks the presenter
        // for the works again; showData later hides the loading view.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setVisibility(View.GONE);
                recommendList.setVisibility(View.GONE);
                contentList.setVisibility(View.GONE);

                loadingLayout.setVisibility(View.VISIBLE);
                presenter.loadData();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getHostContext() != null) {
                    getHostContext().finish();
                }
            }
        });
        menuButton.setOnClickListener(menuClickListener);
        // The avatar is decoded at 45dp square in RGB_565, which uses two bytes per pixel instead
        // of four, with a placeholder until it loads.
        ImageRequestBuilder avatarRequest = ImageLoader.with(getHostContext())
                .load(authorInfo.getUrl());
        avatarRequest.config(Bitmap.Config.RGB_565);
        avatarRequest.resize(ScreenUtils2.dp2px(45f), ScreenUtils2.dp2px(45f));
        avatarRequest.placeholder(R.drawable.author_avatar_placeholder);
        avatarRequest.centerInside();
        avatarRequest.into(avatarView);
        // Loading stays visible until showData shows the list or the error view.
        loadingLayout.setVisibility(View.VISIBLE);

        // Scroll handling and both adapters are set up before data can arrive, because showItems
        // and showMore use workAdapter, userAdapter and videoListAdapter.
        bindScrollListener();
        bindWorkList();
        bindVideoList();
        // The cover is decoded at half the screen width and half the cover height, then
        // center-cropped to fill the view.
        ImageRequestBuilder coverRequest = ImageLoader.with(getHostContext())
                .load(authorInfo.getCoverUrl());
        coverRequest.config(Bitmap.Config.RGB_565);
        coverRequest.placeholder(R.drawable.author_cover_placeholder);
        coverRequest.resize(ScreenUtils2.getScreenWidth(getContext()) / 2,
                getResources().getDimensionPixelSize(R.dimen.author_cover_height) / 2);
        coverRequest.centerCrop();
        coverRequest.into(coverImage);
        // The cover's Y is read in a posted task so it is taken after layout; read earlier, it
        // would still be 0.
        coverImage.post(new Runnable() {
            @Override
            public void run() {
                initialY = coverImage.getY();
            }
        });
        nameView.setText(authorInfo.getTitle());
        descText.setText(authorInfo.getSubtitle());
        // The line count is known only after the text is laid out, so the check runs in a posted
        // task. Five lines shows the expand button, four lines with the last one ellipsized shows
        // it, and three lines or a null layout hides it.
        descText.post(new Runnable() {
            @Override
            public void run() {
                boolean shouldShowExpand = false;
                Layout layout = descText.getLayout();
                if (layout != null) {
                    int totalLineCount = layout.getLineCount();
                    shouldShowExpand = totalLineCount > 4 ||
                            (totalLineCount == 4 && layout.getEllipsisCount(totalLineCount - 1) > 0);
                }

                expandButton.setVisibility(shouldShowExpand ? View.VISIBLE : View.GONE);
            }
        });
        // An empty subtitle hides the description view entirely instead of leaving a blank line.
        if (TextUtils.isEmpty(authorInfo.getSubtitle())) {
            descText.setVisibility(View.GONE);
        }
        // The follow button, the hover bar and the count tips are filled from authorInfo as bound
        // by bindItem.
        updateHover();
        updateFollowTip();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 关注状态变更监听
        AdDrawRegistry.getInstance().register(followEventListener);
    }


    /**
     * 作品列表加载回调
     *
     * @param size 未使用
     * @param data 作品列表
     */
    @Override
    public void showData(int size, List<?> data) {
        // An empty first result shows the error view so the user can retry; an empty later result
        // leaves the current list unchanged.
        if (firstLoad) {
            if (data != null && !data.isEmpty()) {
                updateSpecialFlag(data);
                // Copied into a new ArrayList because showItems takes List<Object> and the
                // incoming list is typed List<?>.
                showItems(new ArrayList<>(data));
            } else {
                contentList.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            }
        } else {
            if (data != null && !data.isEmpty()) {
                updateSpecialFlag(data);
                showItems(new ArrayList<>(data));
            }
        }
        scrollerLayout.oOOoO0o();
        firstLoad = false;
    }

    /**
     * 显示列表提示文字
     *
     * @param isRefresh 决定显示哪条提示
     */
    @Override
    public void setRefreshing(boolean isRefresh) {
        // The text depends only on isRefresh, and the hint becomes visible in both cases;
        // showItems hides it again.
        emptyHint.setText(isRefresh ? getResources().getString(R.string.author_hint_refreshing) :
                getResources().getString(R.string.author_hint_idle));
        emptyHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTotal(int count) {
        if (statusText != null) {
            statusText.setText(getResources().getString(R.string.author_works_count, ""));
        }
        if (hoverView != null) {
            hoverView.oOooOooO(count);
        }
    }

    /**
     * Must run before the view is created, since onViewCreated reads authorInfo and the follow
     * logic reads authorId and the author's user id.
     */
    public void bindItem(@Nullable FeedItem item, @NonNull ItemDetail detail) {
        this.feedItem = item;
        this.authorInfo = detail;
        this.authorId = detail.getUserId();
    }

    /**
     * Starts from false and stops at the first FeedItem whose author is blocked; other element
     * types and an empty list leave the flag false.
     */
    public final void updateSpecialFlag(@NonNull List<?> items) {
        hasSpecialItem = false;
        for (Object obj : items) {
            if (obj instanceof FeedItem) {
                FeedItem dreamItem = (FeedItem) obj;
                if (dreamItem.getAuthor() != null && dreamItem.getAuthor().isBlocked()) {
                    hasSpecialItem = true;
                    break;
                }
            }
        }
    }

    /**
     * 显示作品和用户
     *
     * @param itemList 显示作品和用户
     */
    public final void showItems(List<Object> itemList) {
        // A null list adds nothing and only re-applies the layout for the current hasSpecialItem;
        // BlockCallback uses this to switch layouts after a block or unblock.
        if (itemList != null) {
            workAdapter.addItems(itemList);
        }
        // The blocked layout shows userAdapter one item per row and hides the recommendations; the
        // normal layout shows the works three per row with the recommendations visible.
        if (hasSpecialItem) {
            loadingLayout.setVisibility(View.GONE);
            contentList.setVisibility(View.VISIBLE);
            emptyHint.setVisibility(View.GONE);
            if (contentList.getAdapter() != userAdapter) {
                contentList.setAdapter(userAdapter);
            }
            contentList.setLayoutManager(createGridLayoutManager(3));
            emptyView.setVisibility(View.GONE);
            recommendList.setVisibility(View.GONE);
        } else {
            loadingLayout.setVisibility(View.GONE);
            contentList.setVisibility(View.VISIBLE);
            emptyHint.setVisibility(View.GONE);
            if (contentList.getAdapter() != workAdapter) {
                contentList.setAdapter(workAdapter);
            }
            contentList.setLayoutManager(createGridLayoutManager(1));
            emptyView.setVisibility(View.VISIBLE);
            recommendList.setVisibility(View.VISIBLE);
        }
        // 预加载封面图
        trackVideoImpressions(itemList);
    }

    /**
     * The grid always has 3 spans and each item takes spanSize of them: spanSize 3 gives one item
     * per row, spanSize 1 gives three items per row.
     */
    public final GridLayoutManager createGridLayoutManager(final int spanSize) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getHostContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanSize;
            }
        });

        return gridLayoutManager;
    }

    /**
     * 更新获赞、粉丝、关注数
     */
    public final void updateFollowTip() {
        // Each count goes through CountFormatter.format with 2 as its second argument before it is
        // shown under its label.
        likesTip.oOooOooO("获赞", CountFormatter.format(authorInfo.getLikeCount(), 2));
        fansTip.oOooOooO("粉丝", CountFormatter.format(authorInfo.getFansCount(), 2));
        followingTip.oOooOooO("关注", CountFormatter.format(authorInfo.getFollowingCount(), 2));
    }

    /**
     * 更新关注按钮和悬浮栏
     */
    public final void updateHover() {
        // The value of AnalyticsHub.isAdAllowed(authorInfo) decides whether the button is drawn as
        // followed or not; followClickListener tests the same value, so both always agree.
        boolean hasBeenFollowed = AnalyticsHub.isAdAllowed(authorInfo);
        followButton.setBackgroundResource(hasBeenFollowed ? R.drawable.author_followed_bg : R.drawable.author_follow_bg);
        followButton.setText(hasBeenFollowed ? "已关注" : "+关注");
        followButton.setTextColor(hasBeenFollowed ? getResources().getColor(R.color.author_followed_text) : Color.WHITE);
        // The follow button and the hover bar's follow control are both hidden when the draw
        // params ask to hide following.
        followButton.setVisibility(isFollowHidden() ? View.GONE : View.VISIBLE);
        hoverView.oo000ooO(authorInfo, isFollowHidden());
    }

    public final void bindWorkList() {
        // Only FeedItem elements get a WorkItemHolder; for any other element the factory returns
        // null.
        workAdapter = new EpisodeAdapter(new ItemFactory() {
            @Nullable
            @Override
            public ItemViewHolder<?> createViewHolder(@Nullable Object obj) {
                if (obj instanceof FeedItem) {
                    FeedItem feedItem = (FeedItem) obj;
                    return new WorkItemHolder(feedItem, contentList);
                }
                return null;
            }
        });
        workAdapter.setEpisodeListener(new EpisodeAdapter.EpisodeAdapterListener() {
            @Override
            public void onItemClick(View view, Object item, ArticleViewHolder holder, int position) {
                // 被点击作品在列表中的位置
                int itemPosition = workAdapter.indexOf(item);
                // Only FeedItem entries are handed to the player, in adapter order, together with
                // the author id, page params, the index, the entry feedItem and extras.
                List<FeedItem> itemList = new ArrayList<>();
                for (Object listItem : workAdapter.getRawItems()) {
                    if (listItem instanceof FeedItem) {
                        itemList.add((FeedItem) listItem);
                    }
                }
                DPDrawPlayActivity.oooOOooO(itemList, authorId,
                        params, itemPosition, feedItem, extras);
            }

            @Override
            public boolean onItemLongClick(View view, Object item, ArticleViewHolder holder, int position) {
                return false;
            }
        });

        userAdapter = new AdSlot2();
        contentList.addItemDecoration(new DividerDecoration(getContext(), 0, 1));
        // Each visible work reports its show time and total time through
        // AnalyticsEvent.logVideoShow with this page's category, entry source and extras.
        impressionTracker.attach(contentList, new AutoScrollHelper.ScrollConfig() {

            @Override
            public void onItemProgress(@Nullable FeedItem feedItem, long showTime, long totalTime) {
                AnalyticsEvent.logVideoShow(category, feedItem,
                        showTime, totalTime, enterFrom, extras);
            }

            @Override
            public void onItemHidden(@Nullable Object item, int position) {

            }

            @Override
            public void onItemVisible(@Nullable Object item, int position) {

            }
        });
    }


    /**
     * params must not be null, since its sourceType is read here and its drawParams and scene are
     * read later.
     */
    public void setAuthorArgs(AbstractRecyclerFragment params, String category,
                              String enterFrom, Map<String, Object> extra) {
        this.params = params;
        this.category = category;
        this.enterFrom = enterFrom;
        this.extras = extra;
        this.sourceType = params.sourceType;
    }

    /**
     * Recommended videos scroll horizontally; a click opens the player with the video's group id,
     * category and source.
     */
    public final void bindVideoList() {
        videoListAdapter = new EpisodeAdapter(new ItemFactory() {
            @Nullable
            @Override
            public ItemViewHolder<?> createViewHolder(@Nullable Object obj) {
                if (obj instanceof FeedItem) {
                    return new VideoItemHolder(((FeedItem) obj));
                }
                return null;
            }
        });
        videoListAdapter.setEpisodeListener(new EpisodeAdapter.EpisodeAdapterListener() {
            @Override
            public void onItemClick(View view, Object item, ArticleViewHolder holder, int position) {
                if (item instanceof FeedItem) {
                    FeedItem videoItem = (FeedItem) item;
                    DPDrawPlayActivity.oOO0o0o(videoItem.getGroupId(), videoItem.getCategory(),
                            videoItem.getSource(), params);
                }
            }

            @Override
            public boolean onItemLongClick(View view, Object item, ArticleViewHolder holder, int position) {
                return false;
            }
        });
        recommendList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recommendList.setAdapter(videoListAdapter);
        // Reaching the end of the horizontal list asks the presenter for more recommendations.
        recommendList.addOnScrollListener(new ExposureScrollListener() {
            @Override
            public void onBottomScrolled() {
                super.onBottomScrolled();
                presenter.loadMore();
            }
        });

        // An over-scroll also loads more when dy is negative, at least 20dp in size, and the
        // layout is at its bottom. With 20dp equal to 60px, dy of -60 at the bottom loads and dy
        // of -40 does not.
        overScrollLayout.setScrollListener(new DPOverScrollLayout.o0O0O00() {
            @Override
            public void a(int dy, boolean isBottom) {
                if (dy < 0 && Math.abs(dy) >= ScreenUtils2.dp2px(20.0f) && isBottom) {
                    presenter.loadMore();
                }
            }
        });
    }

    /**
     * Hidden only when drawParams exists and sets mIsHideFollow; with no drawParams the follow
     * controls stay visible.
     */
    public final boolean isFollowHidden() {
        return params.drawParams != null && params.drawParams.mIsHideFollow;
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter.loadData();
        presenter.loadMore();
        presenter.loadData();
        // The enter event carries the entry feed item, source type, scene from params, entry
        // source, category and extras.
        AnalyticsEvent.logEnter(feedItem, sourceType, params.scene, enterFrom, category, extras);
    }

    @Override
    public ActivityTracker createPresenter() {
        return buildPresenter();
    }

    /**
     * Reads the fields at the moment it runs, so values set later through bindItem or
     * setAuthorArgs do not reach this presenter.
     */
    public ActivityTracker buildPresenter() {
        ActivityTracker presenter = new ActivityTracker();
        presenter.setParams(extras);
        presenter.setCategory(category);
        presenter.setName(authorId);
        presenter.setKeyword(enterFrom);
        presenter.setPageConfig(feedItem);
        presenter.setDefaults(authorInfo);
        return presenter;
    }

    /**
     * 绑定滚动监听器
     */
    public final void bindScrollListener() {
        // Scroll handling is skipped entirely while hasSpecialItem is true, so the blocked layout
        // gets no impression tracking, paging or hover changes.
        scrollerLayout.setOnVerticalScrollChangeListener(new DPScrollerLayout.oO00o0O0_2() {
            @Override
            public void o0O0O00(View target, int scrollY, int oldScrollY, int maxScrollY) {
                if (hasSpecialItem) {
                    return;
                }
                // Only the vertical change since the last callback is passed to the impression
                // tracker.
                impressionTracker.onScroll(contentList, 0, scrollY - oldScrollY);
                if (scrollerLayout.OOO0O0()) {
                    presenter.loadData();
                }
                // The hover bar switches state once the page has scrolled more than 100dp.
                hoverView.o000000o(scrollY > ScreenUtils2.dp2px(100.0f));
                // The second hover state switches when scrollY passes the info block's bottom
                // minus the hover title height and the works title height, so it flips as the
                // works title reaches the bar.
                int boundary = infoLayout.getBottom() - hoverView.getTitleHeight() - statusText.getHeight();
                hoverView.oO00o0O0((scrollY > boundary));
                // The cover moves at half the scroll speed: a scrollY of 200 places it at initialY
                // minus 100.
                coverImage.setY(initialY - scrollY / 2.0f);
            }
        });
    }

    public final AdLoadListener followEventListener = new AdLoadListener() {
        @Override
        public void onEvent(BaseCardEvent event) {
            // updateHover runs for every FollowEvent, whether or not the event's user matches
            // either author.
            if (event instanceof FollowEvent) {
                FollowEvent followEvent = (FollowEvent) event;
                // An event for the feed item's own author updates that item. Otherwise, for the
                // shown author, authorInfo is replaced by the event's user, or its follow flag is
                // set once the request is no longer pending.
                if (feedItem != null && feedItem.getAuthor() != null
                        && followEvent.getUserId().equals(feedItem.getAuthor().getUserId())) {
                    // Here the event is applied to feedItem through AnalyticsHub.bindSettings, and
                    // authorInfo is left unchanged.
                    AnalyticsHub.bindSettings(feedItem, followEvent);
                } else if (authorInfo != null && followEvent.getUserId().equals(authorInfo.getUserId())) {
                    if (followEvent.getUser() != null) {
                        authorInfo = followEvent.getUser();
                    } else if (!followEvent.isPending()) {
                        authorInfo.setFollowed(!followEvent.isUnfollow());
                    }
                }
                updateHover();
            }
        }
    };

    public final View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Report, dislike, share, copy-link and save entries are hidden below, and only one of
            // block or unblock stays visible, chosen by hasSpecialItem.
            BlockSettingsDialog dialog = BlockSettingsDialog.newInstance(getHostContext());
            dialog.setListener(new ActionSheetDialog.ActionSheetListener() {
                @Override
                public void onItemSelected(String action) {
                    switch (action) {
                        // Blocking asks for confirmation first; only a confirmed dialog sends the
                        // request, and BlockCallback(true) applies the result.
                        case "block":
                            if (authorInfo != null) {
                                HolderConfirm confirm = HolderConfirm.create(v.getContext(), authorInfo, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DataApi.requestFollowState(authorInfo.getUserId(),
                                                true, new BlockCallback(true));
                                    }
                                });
                                confirm.setBlock(true);
                                confirm.show();
                            }
                            break;
                        // Unblocking follows the same confirm-then-request path with false, so
                        // BlockCallback sets hasSpecialItem back to false on success.
                        case "unblock":
                            if (authorInfo != null) {
                                HolderConfirm confirm = HolderConfirm.create(v.getContext(), authorInfo, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DataApi.requestFollowState(authorInfo.getUserId(),
                                                false, new BlockCallback(false));
                                    }
                                });
                                confirm.setBlock(false);
                                confirm.show();
                            }
                            break;
                        case "privacy_setting":
                            DPPrivacySettingActivity.oOo0oooO(category, enterFrom);
                            break;
                        default:
                            break;
                    }

                }
            });
            dialog.setReportVisible(false);
            dialog.setDislikeVisible(false);
            dialog.setShareVisible(false);
            dialog.setCopyLinkVisible(false);
            dialog.setSaveVisible(false);
            if (hasSpecialItem) {
                dialog.setBlockVisible(false);
            } else {
                dialog.setUnblockVisible(false);
            }
            dialog.show();
        }
    };
    /**
     * The checks run in order: a blocked author who is not followed shows a toast, a network error
     * stops the click, and a request already pending for this user also stops it.
     */
    public final View.OnClickListener followClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Context ctx = v.getContext();
            boolean hasBeenFollowed = AnalyticsHub.isAdAllowed(authorInfo);
            // 已拉黑的作者不能关注
            if (!hasBeenFollowed && hasSpecialItem) {
                LiveToastHelper.show(ctx, ctx.getResources()
                        .getString(R.string.author_follow_blocked_tip));
                return;
            }
            if (FollowManager.getInstance().checkNetworkError(getHostContext(), !hasBeenFollowed)) {
                return;
            }

            // 正在关注中，不可重复点击
            if (FollowManager.getInstance().isPending(authorInfo.getUserId())) {
                return;
            }
            // Clearing an existing follow needs confirmation. The new follow state is applied
            // locally, drawn and cached before the request is sent, with 25 as the fixed code and
            // 0 as the group id when there is no feedItem.
            if (hasBeenFollowed) {
                AdContainer.create(getHostContext(), authorInfo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        authorInfo.setFollowed(false);
                        updateHover();
                        FollowManager.getInstance().cacheItem(authorInfo);
                        FollowManager.getInstance().followAction(feedItem == null ? 0L : feedItem.getGroupId(),
                                authorInfo.getUserId(), 25, category);
                    }
                }).show();
            } else {
                // 关注达人
                authorInfo.setFollowed(true);
                updateHover();
                FollowManager.getInstance().cacheItem(authorInfo);
                FollowManager.getInstance().unfollowAction(feedItem == null ? 0L : feedItem.getGroupId(),
                        authorInfo.getUserId(), 25, category, new StatusCallback() {
                            @Override
                            public void onFailure(int errTips) {
                                if (errTips != 0) {
                                    Context context = getHostContext();
                                    if (context != null) {
                                        LiveToastHelper.show(context, context.getResources()
                                                .getString(R.string.author_follow_failed));
                                    }
                                }
                            }
                        });
            }
        }
    };

    /**
     * Applies the result of a block or unblock request; blockFlag records which of the two was
     * sent.
     */
    public final class BlockCallback implements RequestCallback<sdk.content.core.internal.feed.model.AbstractRecyclerFragment> {

        public final boolean blockFlag;

        public BlockCallback(boolean block) {
            blockFlag = block;
        }

        @Override
        public void onSuccess(sdk.content.core.internal.feed.model.AbstractRecyclerFragment result) {
            // The new state is applied before showItems(null) so the layout switches without
            // adding items.
            hasSpecialItem = blockFlag;
            showItems(null);
            Context ctx = getHostContext();
            if (ctx != null) {
                LiveToastHelper.show(ctx, blockFlag ?
                        ctx.getResources().getString(R.string.author_block_success) :
                        ctx.getResources().getString(R.string.author_unblock_success));
            }
            // After a block, a BlockStateEvent for this author is queued to post when the fragment
            // next becomes invisible, and a followed author is unfollowed locally. After an
            // unblock, any queued event is dropped.
            if (hasSpecialItem) {
                pendingTask = new Runnable() {
                    @Override
                    public void run() {
                        BlockStateEvent blockEvent = new BlockStateEvent();
                        blockEvent.blocked = blockFlag;
                        blockEvent.userId = authorId;
                        blockEvent.post();
                    }
                };
                if (hasSpecialItem && AnalyticsHub.isAdAllowed(authorInfo)) {
                    unfollow();
                }
            } else {
                pendingTask = null;
            }
            // 上报拉黑操作
            EventBuilder event = EventBuilder.create(category, blockFlag ?
                    "rt_blacklist" : "rt_cancel_blacklist", enterFrom, null);
            event.put("author_id", authorId);
            event.send();
        }

        @Override
        public void onError(int code, String msg, @Nullable sdk.content.core.internal.feed.model.AbstractRecyclerFragment obj) {
            // A failure changes no state and only shows the block- or unblock-failed toast when a
            // host context exists.
            Context ctx = getHostContext();
            if (ctx != null) {
                LiveToastHelper.show(ctx, blockFlag ?
                        ctx.getResources().getString(R.string.author_block_failed) :
                        ctx.getResources().getString(R.string.author_unblock_failed));
            }
        }
    }

    /**
     * Clears the follow locally: it marks authorInfo as not followed, caches it in FollowManager,
     * clears this user's flag in BitFlagRegistry and redraws the follow controls. A null
     * authorInfo is ignored.
     */
    public final void unfollow() {
        if (authorInfo == null) {
            return;
        }
        authorInfo.setFollowed(false);
        FollowManager.getInstance().cacheItem(authorInfo);
        BitFlagRegistry.getInstance().clearFlag(authorInfo.getUserId());
        updateHover();
    }


    /**
     * Starts a preload for the cover of each FeedItem that has a non-empty cover URL, using the
     * application context; other elements and a null list are skipped.
     */
    public final void trackVideoImpressions(List<Object> items) {
        if (items != null) {
            for (Object item : items) {
                if (item instanceof FeedItem) {
                    FeedItem feedItem = (FeedItem) item;
                    if (!TextUtils.isEmpty(feedItem.getCoverUrl())) {
                        ImageLoader.with(InnerManager.getContext())
                                .load(feedItem.getCoverUrl())
                                .preload();
                    }
                }
            }
        }
    }

    @Override
    public void showMore(int pullType, List datas) {
        // Only pullType 0 with a non-empty list appends items; in every other case the list is
        // hidden only when the adapter has no items yet, so earlier results stay visible.
        if (pullType == 0 && datas != null && !datas.isEmpty()) {
            videoListAdapter.addItems(datas);
            recommendList.setVisibility(View.VISIBLE);
        } else if (videoListAdapter.getItemCount() <= 0) {
            recommendList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        LG.i("DPAuthorFragment", "DPAuthorFragment onFragmentInvisible, Time = " +
                System.currentTimeMillis());
        // A pending block event is posted here, so other screens learn of the block once this page
        // is no longer visible.
        Runnable task = pendingTask;
        if (task != null) {
            task.run();
        }
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // Impression timing resumes and the stay timer restarts each time the fragment is shown.
        impressionTracker.resume();
        enterTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        impressionTracker.pause();
        // 上报停留时长
        if (category != null && enterTime > 0) {
            long duration = SystemClock.elapsedRealtime() - enterTime;
            ListPresenterEvent.logStayTime(category, "profile", enterFrom,
                    duration, extras);
            enterTime = -1;
        }

    }

    @Override
    public void release() {
        super.release();
        // 解绑关注监听
        AdDrawRegistry.getInstance().unregister(followEventListener);
    }
}
