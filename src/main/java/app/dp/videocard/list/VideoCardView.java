/*
 * Shows a horizontally scrolling row of video cards: a RecyclerView inside an over-scroll layout,
 * with a title bar and a dislike button. create() stores the caller's lists and config through
 * setup(), which builds the views and adapter, wraps the cards in StartCard/EndCard and prepares
 * tracking params. itemList and the adapter's list are changed together at the same positions, so
 * an itemList index is also an adapter position. Pulling past the last card far enough opens the
 * full-screen draw player. Card events from AdDrawRegistry and adapter change notifications reach
 * this view only between onAttachedToWindow and onDetachedFromWindow.
 */
package app.dp.videocard.list;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.view.DPOverScrollLayout;
import com.bytedance.sdk.dp.host.core.view.rv.DPHorizontalRecyclerView;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sdk.content.internal.core.feed.util.AnalyticsHub;
import ad.list.adapter.BaseItemAdapter;
import app.content.feed.sdk.host.decoration.DividerDecoration;
import app.dp.sdk.core.card.event.CardAddEvent;
import app.dp.sdk.core.card.event.CardEvent;
import app.dp.sdk.core.card.event.CardReplaceEvent;
import app.dp.sdk.core.card.event.ProgressAnimator;
import app.content.sdk.core.base.item.ViewHolder;
import app.feed.item.AdCard;
import app.feed.item.EndCard;
import app.feed.item.FeedItem;
import app.feed.item.LoadMoreCard;
import app.feed.item.StartCard;
import app.ad.feed.model.AdDrawSession;
import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.AdLoadListener;
import app.dp.sdk.core.card.registry.BaseCardEvent;
import app.sdk.content.core.internal.track.BubbleTrackParams;
import app.content.feed.sdk.host.exposure.AutoScrollHelper;
import app.sdk.core.internal.feature.report.EventReporter;
import app.feed.exposure.ExposureScrollListener;
import app.news.popup.PopupManager;
import app.news.popup.TouchInterceptLayout;
import app.res.ids.AppResources;
import app.tnc.util.ScreenUtils2;

public class VideoCardView extends FrameLayout {

    public int gapBetweenItems;
    /**
     * Last computed pull-past-the-end progress; 0.5 or more counts as a completed swipe that opens
     * the player.
     */
    public float scrollProgress;
    /**
     * Index in itemList of the card last clicked or announced by a CardEvent; it keeps its old
     * value when the card is not found.
     */
    public int currentIndex;
    public List sourceList;
    public List itemList;
    public AdDrawSession adSession;
    public DPWidgetVideoCardParams cardParams;
    public int cardStyle;
    public String category;

    public AutoScrollHelper.ScrollConfig scrollConfig;
    @Nullable
    public AutoScrollHelper autoScrollHelper;
    public BubbleTrackParams bubbleParams;
    public DPOverScrollLayout overScrollLayout;
    public DPHorizontalRecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public VideoCardAdapter adapter;

    public RelativeLayout titleLayout;
    public TextView titleView;
    public ImageView dislikeButton;

    /**
     * Both lists are kept by reference and itemList is changed in place, since StartCard and
     * EndCard are added to it.
     */
    public static VideoCardView create(Context context, DPWidgetVideoCardParams param, List<Object> sourceList,
                                       List<Object> itemList, int cardStyle, AdDrawSession adSession, String category,
                                       AutoScrollHelper.ScrollConfig scrollConfig) {
        VideoCardView cardView = new VideoCardView(context);
        cardView.setup(sourceList, itemList, param, cardStyle, adSession, category, scrollConfig);

        return cardView;
    }

    public VideoCardView(@NonNull Context context) {
        super(context);
    }

    /**
     * Receives card events while the view is attached. A CardEvent near the end of the list jumps
     * to the end instead of centring the card. Example with size 6 (Start, four cards, End): index
     * 4 is at least 6 - 2, so currentIndex becomes 5 and the row scrolls to the end after one
     * second; index 3 is scrolled to item_scroll_offset instead.
     */
    public AdLoadListener eventListener = new AdLoadListener() {

        @Override
        public void onEvent(BaseCardEvent event) {
            if (event instanceof CardEvent) {
                FeedItem card = ((CardEvent) event).getCard();

                if (itemList.indexOf(card) != -1) {
                    currentIndex = itemList.indexOf(card);
                }

                if (layoutManager != null) {
                    if (currentIndex >= itemList.size() - 2) {
                        currentIndex = itemList.size() - 1;
                        scrollToEndDelayed(1000, 0);
                    } else {
                        layoutManager.scrollToPositionWithOffset(currentIndex, (int) getResources().getDimension(AppResources.DimenResources.item_scroll_offset));
                    }
                }
            } else if (event instanceof CardReplaceEvent) {
                onCardReplace((CardReplaceEvent) event);
            } else if (event instanceof CardAddEvent) {
                onCardAdd((CardAddEvent) event);
            }
        }
    };

    /**
     * Inserts the new card only when the adapter holds no FeedItem or AdCard. Position 1 is right
     * after the StartCard, so nothing is inserted unless the adapter list already holds at least
     * two entries.
     */
    public final void onCardAdd(CardAddEvent event) {
        FeedItem addedCard = event.getCard();
        if (addedCard == null) return;
        boolean isEmpty = isEmptyOfAds();
        if (isEmpty && adapter.getItemList().size() > 1) {
            // 列表中没有剧集卡片时，移除加载卡片
            Object loadMoreCard = adapter.getItemList().get(1);
            if (loadMoreCard instanceof LoadMoreCard) {
                adapter.removeItem(1);
            }
            // 插入卡片
            adapter.insert(1, addedCard);
            // Only the adapter ever receives the LoadMoreCard, so itemList gets just the new card
            // at the same position.
            itemList.add(1, addedCard);
        }
    }

    /**
     * A null old card only asks for a loading placeholder. Otherwise the first adapter FeedItem
     * with the old card's group id is replaced in both lists at the same index. If there is no new
     * card, a LoadMoreCard is shown once no FeedItem or AdCard is left.
     */
    public final void onCardReplace(CardReplaceEvent event) {
        FeedItem oldCard = event.getOldCard();
        FeedItem newCard = event.getNewCard();

        if (oldCard == null) {
            // 触发加载卡片,只在本地没有更多卡片时显示
            boolean isEmpty = isEmptyOfAds();

            // The non-empty check keeps insert(1, ...) from targeting a list with no StartCard at
            // position 0.
            if (isEmpty && !adapter.getItemList().isEmpty()) {
                // 没有剧集卡片时展示加载卡片
                this.adapter.insert(1, new LoadMoreCard());
            }

            return;
        }
        // 删除老卡片
        BaseItemAdapter adapter = this.adapter;
        if (adapter == null) return;
        List<Object> items = adapter.getItemList();
        if (items == null) return;
        int oldIdx = -1;
        for (int i = 0; i < items.size(); i++) {
            Object card = items.get(i);
            if (card instanceof FeedItem) {
                // Matching is by group id, not by object identity, so a different instance of the
                // same card is still found.
                if (((FeedItem) card).getGroupId() == oldCard.getGroupId()) {
                    // 找到了老卡片
                    oldIdx = i;
                    break;
                }
            }
        }

        // Nothing happens when the old card is no longer in the adapter, for example after it has
        // already been replaced.
        if (oldIdx < 0) return;
        this.adapter.removeItem(oldIdx);
        itemList.remove(oldIdx);

        if (newCard != null) {
            // 插入新卡片
            this.adapter.insert(oldIdx, newCard);
            itemList.add(oldIdx, newCard);
        } else {
            boolean isEmpty = isEmptyOfAds();

            if (isEmpty) {
                // 没有剧集卡片时展示加载卡片
                this.adapter.insert(1, new LoadMoreCard());
            }
        }
    }

    /**
     * The adapter signals a delete with a null view. The position is removed from both lists at
     * once, and a fresh CardReplaceEvent is posted to the same registry that eventListener is
     * registered with.
     */
    public VideoCardAdapter.ViewClickListener clickListener = new VideoCardAdapter.ViewClickListener() {

        @Override
        public void onClick(View view, int position) {
            if (view == null && adapter != null && itemList != null && !itemList.isEmpty()) {
                // 删除点击
                adapter.removeItem(position);
                itemList.remove(position);
                AdDrawRegistry.getInstance().post(new CardReplaceEvent());
            }
        }
    };

    /**
     * Every kind of adapter change pauses auto-scroll. Inserts and removals are resumed again
     * through the adapter's DataChangeListener set up in initViews. A clear-and-refill stays
     * paused.
     */
    public RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (autoScrollHelper != null) {
                autoScrollHelper.pause();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (autoScrollHelper != null) {
                autoScrollHelper.pause();
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (autoScrollHelper != null) {
                autoScrollHelper.pause();
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (autoScrollHelper != null) {
                autoScrollHelper.pause();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            if (autoScrollHelper != null) {
                autoScrollHelper.pause();
            }
        }
    };

    /**
     * Every field is stored before initAll(), because initViews reads cardStyle, cardParams,
     * scrollConfig, adSession and category while building the adapter.
     */
    public final void setup(List sourceList, List itemList, DPWidgetVideoCardParams param, int cardStyle, AdDrawSession adSession, String category, AutoScrollHelper.ScrollConfig scrollConfig) {
        this.sourceList = sourceList;
        this.itemList = itemList;
        this.adSession = adSession;
        this.cardParams = param;
        this.cardStyle = cardStyle;
        this.category = category;
        this.scrollConfig = scrollConfig;
        initAll();
    }

    /**
     * Order matters: initViews creates the adapter that addBoundaryCards fills.
     */
    public final void initAll() {
        initViews();
        addBoundaryCards();
        initBubbleParams();
    }

    /**
     * Example: [A, B, C] becomes [Start, A, B, C, End], and the adapter receives that same
     * sequence. A null or empty list leaves the adapter empty. Calling this twice would add the
     * boundary cards twice.
     */
    public final void addBoundaryCards() {
        if (itemList == null || itemList.isEmpty()) return;
        adapter.clearItems();
        StartCard startCard = new StartCard();
        itemList.add(0, startCard);
        EndCard endCard = new EndCard();
        itemList.add(endCard);
        // 添加卡片到适配器
        adapter.addItems(itemList);
    }

    public final void initBubbleParams() {
        // The tracking source is chosen once: style 2 gives the 2_4 source, style 3 the custom
        // one, and any other style the 1_4 source.
        if (bubbleParams == null) {
            String from = "cross_card_1_4";
            if (cardStyle == 2) {
                from = "cross_card_2_4";
            } else if (cardStyle == 3) {
                from = "cross_card_custom";
            }
            bubbleParams = new BubbleTrackParams(null, this.category, from, null);
        }
    }

    public final void initViews() {
        // The XL layout is used only for the XL font setting combined with style 1.
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL && cardStyle == 1){
            inflate(InnerManager.getContext(), AppResources.LayoutResources.video_card_xl, this);
        }else{
            inflate(InnerManager.getContext(), AppResources.LayoutResources.video_card, this);
        }
        overScrollLayout = findViewById(AppResources.ViewIds.over_scroll_layout);
        recyclerView = findViewById(AppResources.ViewIds.card_recycler_view);
        // Auto-scroll exists only when a scroll config was given. Without one, startAutoScroll and
        // stopAutoScroll do nothing.
        if (scrollConfig != null) {
            autoScrollHelper = new AutoScrollHelper();
            autoScrollHelper.setDelay(1000);
            autoScrollHelper.attach(recyclerView, scrollConfig);
        }

        titleView = findViewById(AppResources.ViewIds.title_text);
        dislikeButton = findViewById(AppResources.ViewIds.dislike_button);
        titleLayout = findViewById(AppResources.ViewIds.title_layout);
        layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        adapter = new VideoCardAdapter(getContext(), cardParams, adSession, clickListener, recyclerView, cardStyle, category);
        
        // 添加数据变化监听器
        adapter.setDataChangeListener(new BaseItemAdapter.DataChangeListener() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // 数据插入后重新启动自动滚动以适应新的数据
                if (autoScrollHelper != null) {
                    autoScrollHelper.resume();
                }
            }
            
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // 数据移除后重新启动自动滚动以适应新的数据
                if (autoScrollHelper != null) {
                    autoScrollHelper.resume();
                }
            }
            
            @Override
            public void onDataCleared() {
                // 数据清空时，不需要处理，因为clearItems后会立即addItems
            }
        });
        
        if (cardParams != null && cardParams.mIsHideTitle) {
            titleLayout.setVisibility(GONE);
        }
        Drawable drawable = getResources().getDrawable(AppResources.IconResources.title_arrow);
        // setCompoundDrawables draws using the drawable's own bounds, so a 16dp square is set
        // first.
        drawable.setBounds(0, 0, ScreenUtils2.dp2px(16.0F), ScreenUtils2.dp2px(16.0F));
        titleView.setCompoundDrawables(null, null, drawable, null);

        DividerDecoration itemDecoration = new DividerDecoration(LinearLayout.HORIZONTAL);
        itemDecoration.setColor(getResources().getColor(AppResources.DrawableResources.item_divider_color));
        itemDecoration.setSize((int) getResources().getDimension(AppResources.DimenResources.item_divider_size));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        // This cast requires the recycler's parent in the inflated layout to be a LinearLayout.
        // The height override applies only to style 3 with a positive height.
        if (cardStyle == 3 && cardParams.mCardHeight > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            params.height = ScreenUtils2.dp2px(cardParams.mCardHeight);
            recyclerView.setLayoutParams(params);
        }


        // Handles over-scroll at the end of the row. Positive offsets are ignored. Progress is the
        // pull distance over 40dp, so -30dp gives 0.75. While dragging it drives the progress
        // animation. On release at 0.5 or more (a pull of at least 20dp), the player opens from
        // the last card and the animator is reset after one second.
        overScrollLayout.setScrollListener(new DPOverScrollLayout.o0O0O00() {
            @Override
            public void a(int offset, boolean finished) {
                if (offset > 0) return;

                float progress = Math.abs(offset) / (float) ScreenUtils2.dp2px(40.0F);
                scrollProgress = progress;

                if (!finished) {
                    ProgressAnimator progressAnimator = ProgressAnimator.getInstance();
                    progressAnimator.setProgress(progress);
                    progressAnimator.animate();
                } else {
                    if (scrollProgress >= 0.5f && finished) {
                        openDrawPlay(getItemsFrom(null), 16);
                        scrollProgress = 0;
                        if (cardParams != null && cardParams.mListener != null) {
                            cardParams.mListener.onDPLSwipeEnter();
                        }

                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ProgressAnimator progressAnimator = ProgressAnimator.getInstance();
                                progressAnimator.setProgress(0);
                                progressAnimator.animate();
                            }
                        }, 1000);
                    }
                }
            }
        });

        // A second way to trigger the swipe. Progress is the gap between the last item's left edge
        // and 20dp from the screen's right edge, divided by 65dp. Example: width 1080px at density
        // 3, leftOffset 900 gives (1080 - 900 - 60) / 195 ≈ 0.62.
        recyclerView.addOnScrollListener(new ExposureScrollListener() {

            @Override
            public void onEdgeOffset(int leftOffset, boolean edge) {
                super.onEdgeOffset(leftOffset, edge);

                int padding = ScreenUtils2.dp2px(20.0F);
                int width = ScreenUtils2.getScreenWidth(getContext());
                float offset = width - leftOffset - padding;
                float progress = 0;

                if (!edge) {
                    progress = offset / ScreenUtils2.dp2px(65.0F);
                    scrollProgress = progress;
                    ProgressAnimator progressAnimator = ProgressAnimator.getInstance();
                    progressAnimator.setProgress(progress);
                    progressAnimator.animate();
                } else {
                    // At the edge with too little pull, the row snaps back so that the EndCard
                    // rests 20dp from the right screen edge.
                    if (scrollProgress < 0.5f) {
                        scrollToEndDelayed(0, 0);
                    }
                }

                if (scrollProgress >= 0.5f && edge) {
                    openDrawPlay(getItemsFrom(null), 16);
                    scrollProgress = 0;
                    if (cardParams != null && cardParams.mListener != null) {
                        cardParams.mListener.onDPLSwipeEnter();
                    }
                    // progress is still 0 here, because it is only computed on the non-edge path,
                    // so the animator is cleared when the row scrolls back.
                    scrollToEndDelayed(1000, progress);
                }
            }


            @Override
            public void onItemVisibilityChanged(boolean topVisible, int visibleItemsCount) {
                super.onItemVisibilityChanged(topVisible, visibleItemsCount);
                int count = layoutManager.getItemCount();
                if (!topVisible) {
                    if (visibleItemsCount + 1 == count - 1 || visibleItemsCount + 1 == count - 2) {
                        VideoCardView.this.layoutManager.scrollToPositionWithOffset(count - 1, ScreenUtils2.getScreenWidth(InnerManager.getContext()) - ScreenUtils2.dp2px(20.0F));
                    } else {
                        animateScrollTo(visibleItemsCount + 1, (int) getResources().getDimension(AppResources.DimenResources.item_scroll_offset));
                    }

                } else {
                    if (visibleItemsCount + 2 == count - 1) {
                        VideoCardView.this.layoutManager.scrollToPositionWithOffset(count - 1, ScreenUtils2.getScreenWidth(InnerManager.getContext()) - ScreenUtils2.dp2px(20.0F));
                    } else {
                        animateScrollTo(visibleItemsCount, (int) getResources().getDimension(AppResources.DimenResources.item_scroll_offset));
                    }

                }

            }
        });

        adapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, ViewHolder holder, int pos) {
                if (holder == null) return;

                if (item instanceof FeedItem) {
                    FeedItem card = (FeedItem) item;
                    // Scene is the card's position minus the StartCard, capped at 15. Position 1
                    // gives 0 and position 20 gives 15; 16 is kept for title clicks and swipes.
                    openDrawPlay(getItemsFrom(card), Math.min(pos - 1, 15));
                    currentIndex = itemList.indexOf(card);
                    if (cardParams != null && cardParams.mListener != null) {
                        Map<String, Object> param = new HashMap<>();
                        param.put("group_id", card.getGroupId());
                        cardParams.mListener.onDPItemClick(param);
                    }
                } else if (item instanceof LoadMoreCard) {
                    // 点击加载更多卡片时直接打开视频播放页
                    openDrawPlay(null, Math.min(pos - 1, 15));
                }
            }

            @Override
            public boolean onItemLongClick(View view, Object item, ViewHolder holder, int pos) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

        titleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null card makes getItemsFrom start from the last FeedItem.
                openDrawPlay(getItemsFrom(null), 16);
            }
        });

        dislikeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup needs both a host activity and a dislike listener; otherwise the tap
                // is ignored.
                if (cardParams == null || cardParams.mActivity == null) return;
                if (cardParams.mDislikeListener == null) return;
                PopupManager.getInstance().showDislike(
                        cardParams.mActivity,
                        v,
                        new TouchInterceptLayout.TouchCallback() {
                            @Override
                            public void call() {
                                cardParams.mDislikeListener
                                        .onSelected(getResources().getString(AppResources.StringResources.dislike_reason));
                            }
                        });
            }
        });
    }

    /**
     * StartCard, EndCard and LoadMoreCard do not count here, and an empty adapter also reports
     * true.
     */
    public final boolean isEmptyOfAds() {
        boolean isEmpty = true;
        for (Object card : adapter.getItemList()) {
            if (card instanceof FeedItem || card instanceof AdCard) {
                isEmpty = false;
                break;
            }
        }
        return isEmpty;
    }

    /**
     * Even with delay 0 the work is posted, so it runs after the current layout pass. The last
     * position is the EndCard, which is placed with its left edge 20dp inside the screen's right
     * edge.
     */
    public final void scrollToEndDelayed(long delay, float progress) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressAnimator progressAnimator = ProgressAnimator.getInstance();
                progressAnimator.setProgress(progress);
                progressAnimator.animate();
                layoutManager.scrollToPositionWithOffset(layoutManager.getItemCount() - 1,
                        ScreenUtils2.getScreenWidth(InnerManager.getContext()) - ScreenUtils2.dp2px(20.0F));
            }
        }, delay);
    }

    /**
     * Returns the FeedItems of itemList from the given card to the end. A null card means the last
     * FeedItem. Returns null when either list is empty, and a single-item list when type 3 is
     * hidden. Unless the type 3 feature is enabled, selectable items are left out. If the card
     * itself is left out, null is returned.
     */
    public final List<FeedItem> getItemsFrom(FeedItem card) {
        // This list is only used to find the last FeedItem when no card is given.
        List<FeedItem> items = new ArrayList<>();
        if (itemList == null || itemList.isEmpty()) return null;

        if (sourceList == null || sourceList.isEmpty()) {
            return null;
        }
        if (card == null) {
            for (Object item : itemList) {
                if (item instanceof FeedItem) {
                    items.add((FeedItem) item);
                }
            }

            if (items.isEmpty()) return null;
            card = items.get(items.size() - 1);
        }
        if (AnalyticsHub.shouldHideForType(3)) {
            List<FeedItem> newItems = new ArrayList<>();
            newItems.add(card);
            return newItems;
        }

        // Example: itemList [Start, A, B, C, End] where B is selectable and the feature is off
        // gives [A, C]. Card A returns [A, C], a null card returns [C], and card B returns null.
        List<FeedItem> newItems = new ArrayList<>();

        for (Object item : itemList) {
            if (item instanceof FeedItem) {
                if (AnalyticsHub.isFeatureEnabledForType(3)) {
                    newItems.add((FeedItem) item);
                } else {
                    if (((FeedItem) item).isSelectable()) {
                    } else {
                        newItems.add((FeedItem) item);
                    }
                }
            }
        }

        int start = newItems.indexOf(card);
        if (start < 0) return null;
        // subList returns a view backed by newItems, not a copy.
        return newItems.subList(start, newItems.size());
    }


    /**
     * Works only when the target position is currently laid out; otherwise there is no child view
     * and nothing happens. It moves the item from its current screen x to targetX over 200ms,
     * re-anchoring it on each frame.
     */
    public final void animateScrollTo(int position, int targetX) {
        if (layoutManager == null) {
            return;
        }

        View firstVisibleChild = layoutManager.findViewByPosition(position);
        if (firstVisibleChild == null) {
            return;
        }

        int[] location = new int[2];
        firstVisibleChild.getLocationOnScreen(location);

        ValueAnimator animator = ValueAnimator.ofInt(location[0], targetX);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int newLeft = (int) animation.getAnimatedValue();
                layoutManager.scrollToPositionWithOffset(position, newLeft);
            }
        });

        animator.start();

    }

    /**
     * cardParams and bubbleParams must be non-null here, because both are dereferenced
     * unconditionally; initAll always sets bubbleParams. The report uses the first item of the
     * list, or null when the list is null or empty.
     */
    public final void openDrawPlay(List<FeedItem> groupList, int scene) {
        bubbleParams.setScene(cardParams.mScene);
        DPDrawPlayActivity.oOO0Oo0(groupList, cardParams.mVideoCardInnerAdCodeId, cardParams.mVideoCardInnerNativeAdCodeId, scene, cardParams.mScene,
                cardParams.mListener, cardParams.mAdListener, cardParams.mReportTopPadding, cardStyle, cardParams.mDisableLuckView);
        FeedItem first = null;
        if (groupList != null && !groupList.isEmpty()) {
            first = groupList.get(0);
        }
        EventReporter.report(category, cardParams.mComponentPosition, cardParams.mScene, first, null);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        LG.d("onAttachedToWindow");
        // The registration is paired with onDetachedFromWindow, and the client-show callback fires
        // on every attach.
        AdDrawRegistry.getInstance().register(eventListener);
        if (cardParams != null && cardParams.mListener != null) {
            cardParams.mListener.onDPClientShow(null);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LG.d("onDetachedFromWindow");
        AdDrawRegistry.getInstance().unregister(eventListener);
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
    }

    /**
     * Used by the host to resume auto-scroll, for example after the dataObserver paused it on a
     * data change.
     */
    public void startAutoScroll() {
        if (autoScrollHelper != null) {
            autoScrollHelper.resume();
        }
    }

    public void stopAutoScroll() {
        if (autoScrollHelper != null) {
            autoScrollHelper.pause();
        }
    }
}
