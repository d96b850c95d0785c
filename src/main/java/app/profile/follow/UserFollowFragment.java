/*
 * Shows a scrollable follow list fed by a FeedViewModel and keeps it in step with follow events
 * from a shared registry. initView builds the RecyclerView, the adapter and scroll paging.
 * observeData routes each refresh result to the list or to the empty view and starts the first
 * load. adListener is registered in onViewCreated and removed in onDestroyView, and it inserts,
 * updates or removes rows when follow state changes elsewhere. The source and fixedSize values set
 * at construction choose whether links close the page or open the draw player, and whether a
 * footer is shown.
 */
package app.profile.follow;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.view.loading.DPDmtLoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.tnc.util.ScreenUtils2;
import app.res.ids.AppResources;
import app.media.sdk.core.framework.mvvm.base.AdSlot2;
import app.fragment.proxy.BaseViewModel;
import app.feed.viewmodel.FeedViewModel;
import app.media.sdk.core.feature.event.BaseCheck;
import app.media.sdk.core.feature.event.FollowEventSender;
import app.media.sdk.core.feature.event.Logger;
import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.AdLoadListener;
import app.dp.sdk.core.card.registry.BaseCardEvent;
import sdk.content.internal.core.feed.util.AnalyticsHub;
import app.feed.item.ItemDetail;
import follow.manager.FollowManager;
import app.media.sdk.core.feature.adapter.FollowAdapter;
import app.media.sdk.core.feature.adapter.holder.FooterHolder;
import app.media.sdk.core.feature.adapter.holder.ItemHolder;
import app.media.sdk.core.feature.monitor.ScrollTracker;

/**
 * Draw Author Follow
 */
public class UserFollowFragment extends AdSlot2<FeedViewModel, DPWidgetUserProfileParam> {

    /**
     * The no-argument constructor leaves fixedSize false and source null, so links open the draw
     * player and the footer stays hidden.
     */
    public UserFollowFragment() {
    }

    public UserFollowFragment(boolean fixedSize, String source) {
        this.fixedSize = fixedSize;
        this.source = source;
    }

    /**
     * Calling this before the view is created suppresses the enter_page event that onViewCreated
     * would otherwise log.
     */
    public void markReported() {
        reported = true;
    }

    /**
     * When true, the root keeps its layout size and the adapter footer is shown.
     */
    public boolean fixedSize = false;
    /**
     * Compared against fromDrawFragment to choose between closing this page and launching the draw
     * player.
     */
    public String source = null;
    public boolean reported = false;

    public RecyclerView recyclerView;
    public DPDmtLoadingLayout loadingLayout;
    public FrameLayout emptyContainer;

    public FollowAdapter adapter;
    /**
     * Paging flag read from the latest refresh result; it gates loading the next page and the text
     * bound in bindItem.
     */
    public boolean hasMore;

    /**
     * Sizes the root view from the param dimensions in dp, so width 300 and height 400 become
     * dpToPx(300) by dpToPx(400) pixels. Nothing changes when fixedSize is set or either dimension
     * is zero or negative.
     */
    public final void applyLayoutSize() {
        int w = param.mWidth, h = param.mHeight;
        if (fixedSize || w <= 0 || h <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        // A root without layout params gets a new set; otherwise the existing object is edited so
        // its other settings are kept.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ScreenUtils2.dpToPx(w), ScreenUtils2.dpToPx(h));
        } else {
            lp.width = ScreenUtils2.dpToPx(w);
            lp.height = ScreenUtils2.dpToPx(h);
        }
        rootView.setLayoutParams(lp);
    }

    public final void setupEmptyLink() {
        // Only the text from character 5 to the end is clickable, so the retry string must be at
        // least 5 characters long for setSpan to accept the range.
        final SpannableString link = new SpannableString(context.getResources().getString(AppResources.StringResources.followEmptyRetry));
        final int len = link.length();
        link.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Tapping the link reloads with refresh(true), the same call used for the first
                // load.
                viewModel.refresh(true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the default underline and recolors the link with the shared link color.
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(AppResources.ColorResources.linkColor));
            }

        }, 5, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Relies on the empty container's first child being the TextView that holds the retry
        // text.
        TextView refreshTV = (TextView) emptyContainer.getChildAt(0);
        refreshTV.setText(link);
        refreshTV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void setupMoreLink(TextView textView) {
        final SpannableString link = new SpannableString(context.getResources().getString(AppResources.StringResources.followMoreLink));
        // The clickable range starts at character 7, so the string needs at least 7 characters.
        final int len = link.length();
        link.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // From the draw fragment the link just closes this page; otherwise it opens the
                // draw player with the scene, listener and luck-view flag from param.
                if (TextUtils.equals(source, "fromDrawFragment")) {
                    finishPage();
                } else {
                    DPDrawPlayActivity.o000oooO(null, null, null, param.mScene,
                            param.mIDPDrawListener, null, param.mDisableLuckView);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(AppResources.ColorResources.linkColor));
            }

        }, 7, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(link);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registered for the view's lifetime and paired with the unregister in onDestroyView, so
        // events stop once the view is destroyed.
        AdDrawRegistry.getInstance().register(adListener);
        super.onViewCreated(view, savedInstanceState);
        // isMine is true only when the page was opened from the draw fragment.
        if (!reported) {
            ProfileEventLogger.logEnterPage(param, TextUtils.equals(source, "fromDrawFragment"),
                    "my_follow", eventParams);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AdDrawRegistry.getInstance().unregister(adListener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void observeData() {
        viewModel.refreshResult.observe(getLifecycleOwner(), new Observer<BaseViewModel.Resource<List<ItemDetail>>>() {
            @Override
            public void onChanged(@Nullable BaseViewModel.Resource<List<ItemDetail>> resource) {
                if (resource == null) {
                    return;
                }
                // Only a failure with an empty list switches to the empty view; a failure while
                // rows are shown falls through to the normal path below.
                if (resource.getStatus() == BaseViewModel.ResultStatus.FAILED &&
                        adapter != null && adapter.isListEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    emptyContainer.setVisibility(View.VISIBLE);
                    return;
                }
                if (recyclerView.getVisibility() != View.VISIBLE) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                if (emptyContainer.getVisibility() != View.GONE) {
                    emptyContainer.setVisibility(View.GONE);
                }
                List<ItemDetail> list = resource.getData();
                Object extra = resource.getExtra();
                // hasMore changes only when the result carries a Boolean extra; otherwise the
                // previous value stays.
                if (extra instanceof Boolean) {
                    hasMore = (boolean) extra;
                }
                adapter.setItems(list);
            }
        });
        // The first load starts after the observer is attached so its result reaches onChanged;
        // the layout is sized afterwards.
        viewModel.refresh(true);
        applyLayoutSize();
    }

    @Override
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE rather than GONE keeps the loading layout's space reserved.
        loadingLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public Object getLayoutId() {
        return AppResources.LayoutResources.fragmentUserFollow;
    }

    @Override
    public void initView(View view) {
        recyclerView = (RecyclerView) findView(AppResources.ViewIds.followRecyclerView);
        loadingLayout = (DPDmtLoadingLayout) findView(AppResources.ViewIds.followLoading);
        emptyContainer = (FrameLayout) findView(AppResources.ViewIds.followEmptyLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Change animations are turned off so a row rebound by adapter.update is redrawn in place
        // without the change crossfade.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Each idle state is reported to ScrollTracker, and any other state is reported as
                // scrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ScrollTracker.onScrollIdle(context);

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    //滚动到最后一个时加载下一页
                    if (layoutManager != null && layoutManager.findLastVisibleItemPosition()
                            == adapter.getItemCount() - 1 && hasMore) {
                        viewModel.refresh(false);
                    }
                } else {
                    ScrollTracker.onScrolling(context);
                }
            }
        });

        adapter = new FollowAdapter(viewModel, param, eventParams) {
            @Override
            public void bindItem(ItemHolder holder) {
                // With no more pages, a fixed-size list from the draw fragment shows the more
                // link; every other case hides the more layout and sets its text to no-more or
                // loading-more depending on hasMore.
                if (!hasMore) {
                    if (fixedSize && TextUtils.equals(source, "fromDrawFragment")) {
                        setupMoreLink(holder.moreText);
                        holder.moreLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.moreText.setText(AppResources.StringResources.followNoMore);
                        holder.moreLayout.setVisibility(View.GONE);
                    }
                } else {
                    holder.moreText.setText(AppResources.StringResources.followLoadingMore);
                    holder.moreLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void bindFooter(FooterHolder holder) {
                super.bindFooter(holder);
                // The footer container is visible only when the source is the draw fragment.
                holder.container.setVisibility(TextUtils.equals(source, "fromDrawFragment") ? View.VISIBLE : View.GONE);
            }
        };
        adapter.setFooterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(source, "fromDrawFragment")) {
                    finishPage();
                } else {
                    DPDrawPlayActivity.o000oooO(null, null, null, param.mScene,
                            param.mIDPDrawListener, null, param.mDisableLuckView);
                }
            }
        });
        if (fixedSize) {
            adapter.showFooter();
        }

        recyclerView.setAdapter(adapter);

        // Runs last because it reads emptyContainer, which is looked up at the top of initView.
        setupEmptyLink();
    }

    /**
     * Handles follow events from the registry: BaseCheck events add, refresh or remove a matching
     * row, and Logger events with the remove flag drop rows whose id matches.
     */
    public final AdLoadListener adListener = new AdLoadListener() {
        @Override
        public void onEvent(BaseCardEvent event) {
            if (event instanceof BaseCheck) {
                BaseCheck checkEvent = (BaseCheck) event;
                ItemDetail updateItem = checkEvent.getItem();
                String updateItemId = checkEvent.getItemId();
                // followed is true when the event's isFollowing() returns false.
                boolean followed = !checkEvent.isFollowing();
                if (adapter != null) {
                    List<ItemDetail> items = adapter.getItems();
                    int index = -1;
                    // Linear search for the first row whose id equals the event item id; index
                    // stays -1 if none matches.
                    for (int i = 0, size = items.size(); i < size; i++) {
                        String itemId = items.get(i).getId();
                        if (TextUtils.equals(updateItemId, itemId)) {
                            index = i;
                            break;
                        }
                    }
                    // An unlisted item that is now followed is added, taken from the FollowManager
                    // cache when the event carries none. The list then scrolls to the top and a
                    // FOLLOW event is sent.
                    if (index == -1 && followed) {
                        if (updateItem == null) {
                            updateItem = FollowManager.getInstance().getCachedItem(updateItemId);
                        }
                        adapter.addItem(updateItem);
                        recyclerView.smoothScrollToPosition(0);
                        FollowEventSender es = FollowEventSender.getInstance();
                        es.setType(FollowEventSender.Action.FOLLOW);
                        es.send();
                    } else if (index != -1) {
                        ItemDetail item = items.get(index);
                        AnalyticsHub.fillSettings(item, checkEvent);
                        adapter.update(index);
                        if (followed) {
                            FollowEventSender es = FollowEventSender.getInstance();
                            es.setType(FollowEventSender.Action.FOLLOW);
                            es.send();
                        } else {
                            FollowEventSender es = FollowEventSender.getInstance();
                            es.setType(FollowEventSender.Action.UN_FOLLOW);
                            es.send();
                            adapter.removeItem(index);
                        }
                    }
                }
            } else if (event instanceof Logger) {
                Logger checkEvent = (Logger) event;
                // Events without the remove flag or without an item id are ignored.
                if (!checkEvent.remove || TextUtils.isEmpty(checkEvent.itemId)) {
                    return;
                }
                List<ItemDetail> items = adapter.getItems();
                if (!items.isEmpty()) {
                    int size = items.size();
                    // Matching positions are collected first and removed afterwards, in ascending
                    // order.
                    ArrayList<Integer> indexes = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        ItemDetail itemDetail = items.get(i);
                        if (TextUtils.equals(itemDetail.getId(), checkEvent.itemId)) {
                            indexes.add(i);
                        }
                    }
                    if (!indexes.isEmpty()) {
                        for (Integer index : indexes) {
                            adapter.removeItem(index);
                        }
                    }
                }
            }
        }
    };

}
