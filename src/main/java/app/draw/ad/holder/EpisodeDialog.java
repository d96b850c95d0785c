/*
 * Shows a bottom-anchored, full-screen episode picker: a vertical RecyclerView inside a
 * pull-to-refresh layout whose refresh, load and bottom-scroll events, and episode taps, are
 * forwarded to an EpisodeListener. Callers set the title, episode count, item list and selected
 * index before the dialog is first shown, because onCreate runs initViews once and reads them
 * then. A single LoadMoreMarker instance is kept at the end of the list, and appendItems inserts
 * ahead of it. When refreshing is disabled and the list is at its top, dragging down moves the
 * content, and releasing past a quarter of the height dismisses the dialog.
 */
package app.draw.ad.holder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.host.core.view.DPInterceptLinearLayout;
import com.bytedance.sdk.dp.host.core.view.refresh.DPRefreshLayout;
import com.ginkgo.android.R;

import app.content.feed.sdk.host.adapter.EpisodeAdapter;
import app.content.feed.dp.core.holder.ArticleViewHolder;
import app.content.feed.sdk.host.adapter.ItemFactory;
import app.content.feed.dp.core.holder.ItemViewHolder;
import app.feed.item.FeedItem;
import app.feed.exposure.ExposureScrollListener;
import app.feed.refresh.BallRefreshHeader;
import app.feed.refresh.BallRefreshView;
import app.res.ids.LayoutResources;
import app.res.ids.ViewIds;
import app.tnc.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

public class EpisodeDialog extends Dialog {

    private RecyclerView recyclerView;
    /**
     * Shared by the adapter and the holder factory, which looks up each item's position here to
     * decide whether to highlight it; replace it through setItems only before initViews runs.
     */
    private List<Object> items = new ArrayList<>();
    private EpisodeAdapter adapter;
    private String episodeTitle;
    private int episodeCount;
    /**
     * Position in items of the episode to highlight and scroll near; -1 means none.
     */
    private int selectedEpisode = -1;
    /**
     * Created lazily by updateLoadMoreItem and located in the adapter by instance, so this one
     * object is what appendItems looks for.
     */
    private LoadMoreMarker loadMoreItem;

    private View contentView;
    private DPInterceptLinearLayout interceptLayout;
    private DPRefreshLayout refreshLayout;
    /**
     * Y of the previous move event; 0 marks that no drag is in progress, so the next move only
     * records a position.
     */
    private float lastTouchY;
    private EpisodeListener listener;
    /**
     * Kept here so the setters work before the views exist; initViews applies both flags to the
     * refresh layout.
     */
    private boolean refreshEnabled = true;
    private boolean loadEnabled = true;

    public EpisodeDialog(@NonNull Context context) {
        super(context, R.style.eqm);
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refreshing);
        }
    }

    public void initViews() {
        contentView = findViewById(ViewIds.episodeContent);
        interceptLayout = findViewById(ViewIds.interceptLayout);
        // The callback answers with canDragDismiss, so the layout's interception and
        // drag-to-dismiss share one condition.
        interceptLayout.setOnInterceptListener(new DPInterceptLinearLayout.o0O0O00() {
            @Override
            public boolean a() {
                return canDragDismiss();
            }
        });
        findViewById(ViewIds.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(ViewIds.outsideArea).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView episodeTitleView = findViewById(ViewIds.titleText);
        // Reads episodeTitle and episodeCount once; for title "A" and count 30 the text is
        // "A·更新至30集", and later setter calls do not update it.
        episodeTitleView.setText(String.format("%s·更新至%d集", episodeTitle, episodeCount));
        refreshLayout = findViewById(ViewIds.refreshLayout);
        refreshLayout.setRefreshHeight(ScreenUtils2.dp(50.0F));
        refreshLayout.setPullToRefreshHeight(ScreenUtils2.dp(55.0F));
        refreshLayout.setRefreshOffset(ScreenUtils2.dp(22.0F));
        refreshLayout.setRefreshView(new BallRefreshView(getContext()));
        refreshLayout.setOnRefreshListener(new DPRefreshLayout.oOO0000O_2() {
            @Override
            public void a() {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
        refreshLayout.setLoadView(new BallRefreshHeader(getContext()));
        refreshLayout.setLoadHeight(ScreenUtils2.dp(60.0F));
        refreshLayout.setLoadToRefreshHeight(ScreenUtils2.dp(70.0F));
        refreshLayout.setLoadOffset(ScreenUtils2.dp(10.0F));
        refreshLayout.setOnLoadListener(new DPRefreshLayout.oO00o_2() {
            @Override
            public void a() {
                if (listener != null) {
                    listener.onLoadMore();
                }
            }
        });
        refreshLayout.setRefreshEnable(refreshEnabled);
        refreshLayout.setLoadEnable(loadEnabled);
        recyclerView = findViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new EpisodeAdapter(new ItemFactory() {
            @Override
            @Nullable
            public ItemViewHolder createViewHolder(@Nullable Object data) {
                // Episodes get a cover holder, darkened when their index in items equals
                // selectedEpisode; the comparison is made when the holder is created.
                if (data instanceof FeedItem) {
                    VideoCoverHolder holder = new VideoCoverHolder((FeedItem) data);
                    if (selectedEpisode == items.indexOf(data)) {
                        holder.setDarkBackground(true);
                    }
                    return holder;
                } else if (data instanceof LoadMoreMarker) {
                    // The marker row uses a fixed layout and binds no data.
                    return new ItemViewHolder<LoadMoreMarker>((LoadMoreMarker) data) {
                        @Override
                        public int getLayoutId() {
                            return LayoutResources.loadMoreLayout;
                        }

                        @Override
                        public void onBind(ArticleViewHolder holder) {
                        }
                    };
                }
                return null;
            }
        });
        // Reaching the bottom asks for more only while loading is enabled; this path is separate
        // from the refresh layout's own load listener, so both can call onLoadMore.
        recyclerView.addOnScrollListener(new ExposureScrollListener() {
            @Override
            public void onBottomScrolled() {
                super.onBottomScrolled();
                if (loadEnabled) {
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setItems(items);
        adapter.setEpisodeListener(new EpisodeAdapter.EpisodeAdapterListener() {
            @Override
            public void onItemClick(View view, Object itemData, ArticleViewHolder holder, int position) {
                // Only episode taps report the position and close the dialog; taps on the marker
                // row are ignored.
                if (itemData instanceof FeedItem) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                    dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(View view, Object itemData, ArticleViewHolder holder, int position) {
                return false;
            }
        });
        // Scrolls one row above the selection so the previous episode is also visible: selected 5
        // gives position 4, while 0 or -1 give 0.
        int scrollPos = Math.max(0, selectedEpisode - 1);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPosition(scrollPos);
        }
        // Runs after the adapter exists so the marker can actually be placed in the list.
        updateLoadMoreItem();
    }

    /**
     * Adds items just before the marker so the marker stays last; if the marker is absent, indexOf
     * gives a negative value and the items go at the end. Null or empty input is ignored, and the
     * adapter must already exist.
     */
    public void appendItems(List items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int markerIndex = adapter.indexOf(loadMoreItem);
        adapter.insert(markerIndex < 0 ? adapter.getItemCount() : markerIndex, items);
    }

    public void setItems(List items) {
        // Reaches the adapter only if called before initViews, which hands this list to it.
        this.items = items;
    }

    public void setEpisodeCount(int episodeCount) {
        this.episodeCount = episodeCount;
    }

    public void setSelectedIndex(int index) {
        this.selectedEpisode = index;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before initViews, whose findViewById calls look inside it.
        setContentView(LayoutResources.episodeDialog);
        if (getWindow() != null) {
            try {
                // Failures while setting the window animation are swallowed so the dialog still
                // opens.
                getWindow().setWindowAnimations(R.style.ht);
            } catch (Throwable ignore) {
            }
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initViews();
    }

    // 列表在顶部时跟随手指下拉内容，松手时超过四分之一高度则关闭
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Drags are tracked only while canDragDismiss holds; otherwise events go straight to the
        // default handling.
        if (canDragDismiss()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    if (lastTouchY > 0) {
                        float d = event.getY() - lastTouchY;
                        // Scrolls the content opposite to the finger so a downward drag shows as a
                        // negative scrollY; moving from y 100 to 140 scrolls by -40.
                        contentView.scrollBy(0, (int) -d);
                        int scrollY = contentView.getScrollY();
                        // Clamps upward drags, so the content can only be pulled down from its
                        // resting place.
                        if (scrollY > 0) {
                            contentView.scrollTo(0, 0);
                        }
                    }
                    lastTouchY = event.getY();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    int distance = contentView.getScrollY();
                    // Dismisses when the content was pulled down more than a quarter of the
                    // intercept layout's height: with height 800 the limit is -200, so scrollY
                    // -250 closes and -150 does not.
                    if (distance < (-interceptLayout.getHeight()) / 4) {
                        this.dismiss();
                    }
                    // Whether or not it dismisses, the content snaps back and tracking resets.
                    contentView.scrollTo(0, 0);
                    lastTouchY = 0;
                    break;
                }
            }
        }

        return super.onTouchEvent(event);
    }

    public void setListener(EpisodeListener listener) {
        this.listener = listener;
    }

    /**
     * Requires refreshing to be off, so the pull-down gesture is not shared with pull-to-refresh,
     * and the list to be unable to scroll further up; it reads recyclerView, so it works only
     * after initViews.
     */
    private boolean canDragDismiss() {
        return !refreshEnabled
                && recyclerView.getScrollY() <= 0
                && !recyclerView.canScrollVertically(-1);
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
        if (refreshLayout != null) {
            refreshLayout.setRefreshEnable(refreshEnabled);
        }
    }

    public void setLoadEnabled(boolean loadEnabled) {
        // Does nothing when the value is unchanged, so the marker is not updated again.
        if (this.loadEnabled != loadEnabled) {
            this.loadEnabled = loadEnabled;
            if (refreshLayout != null) {
                refreshLayout.setLoadEnable(loadEnabled);
            }
            updateLoadMoreItem();
        }
    }

    public void setLoading(boolean loading) {
        if (refreshLayout != null) {
            refreshLayout.setLoading(loading);
        }
    }

    // 根据是否还能加载更多，更新列表末尾的标记项
    private void updateLoadMoreItem() {
        // With loading off, the marker is added once if absent; with loading on, the adapter's
        // ensureItem handles it. Before initViews only the marker object is created.
        if (loadMoreItem == null) {
            loadMoreItem = new LoadMoreMarker();
        }
        if (adapter != null) {
            if (!loadEnabled) {
                int index = adapter.indexOf(loadMoreItem);
                if (index < 0) {
                    adapter.addItem(loadMoreItem);
                }
            } else {
                adapter.ensureItem(loadMoreItem);
            }
        }
    }

    /**
     * Inserts at the caller's index without regard to the marker, so an index past the marker
     * places items after it.
     */
    public void insertItems(int index, List items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        adapter.insert(index, items);
    }

    @Override
    public void show() {
        // Window attributes change after super.show, once the window exists: it is anchored to the
        // bottom, fills the screen and loses the decor padding; any failure is swallowed.
        super.show();
        if (getWindow() != null) {
            try {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                View decorView = getWindow().getDecorView();
                decorView.setPadding(0, 0, 0, 0);
                getWindow().setAttributes(params);
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Callbacks for an episode tap with its adapter position, for pull-to-refresh, and for
     * requests for more items from either the load gesture or scrolling to the bottom.
     */
    public interface EpisodeListener {
        void onItemClick(int position);

        void onRefresh();

        void onLoadMore();
    }

    /**
     * Field-less placeholder for the list's final row; the dialog holds one instance and finds it
     * by adapter.indexOf.
     */
    public static class LoadMoreMarker {
    }
}
