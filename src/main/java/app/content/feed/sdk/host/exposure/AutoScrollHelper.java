/*
 * attach routes scroll events and child attach and detach events to check(); the attach and detach
 * checks are posted to run later. check() rebuilds the set of half-visible items and hides every
 * tracked item missing from it. It then tracks new items with an elapsedRealtime timestamp and
 * their position. Three maps keyed by the item object hold this state, so equal items count as
 * one. pause() and resume() toggle a flag that makes check() see nothing in view.
 */
package app.content.feed.sdk.host.exposure;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.list.adapter.BaseItemAdapter;
import app.feed.item.FeedItem;

/**
 * Exposure tracking of a list: an item counts as shown once at least half of it is in view, the config hears it
 * shown and hidden, and on hiding a feed item that stayed in view for at least the delay its time in view
 * (with the longest time it has had). While paused every shown item is reported hidden.
 */
public class AutoScrollHelper {

    /** Hears the list's items shown, hidden and their time in view. */
    public abstract static class ScrollConfig {
        public void onItemVisible(@Nullable Object data, int position) {
        }

        public void onItemHidden(@Nullable Object data, int position) {
        }

        public void onItemProgress(@Nullable FeedItem item, long duration, long maxDuration) {
        }
    }

    private RecyclerView recyclerView;
    private ScrollConfig config;
    private long delay;
    private boolean paused;
    /**
     * A key is present exactly while its item counts as shown, and its value is the time the item
     * became shown.
     */
    private final Map<Object, Long> shownAt = new HashMap<>();
    private final Map<Object, Integer> shownPosition = new HashMap<>();
    /**
     * Never cleared, so an item's longest time in view carries over across shows and pauses.
     */
    private final Map<Object, Long> maxDurations = new HashMap<>();

    /** The least time in view that counts as an exposure. */
    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void attach(RecyclerView recyclerView, ScrollConfig config) {
        this.recyclerView = recyclerView;
        this.config = config;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                check();
            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Posting delays the check until the current attach or detach handling has
                // returned.
                view.post(AutoScrollHelper.this::check);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.post(AutoScrollHelper.this::check);
            }
        });
    }

    /**
     * Lets a caller forward scroll events itself; it runs the same check as the listener that
     * attach adds.
     */
    public void onScroll(RecyclerView recyclerView, int dx, int dy) {
        check();
    }

    public void resume() {
        paused = false;
        check();
    }

    public void pause() {
        paused = true;
        // The keys are copied first because hide removes entries from shownAt while the loop runs.
        for (Object data : new ArrayList<>(shownAt.keySet())) hide(data);
    }

    /** Compares the items now half in view with those shown before. */
    public void check() {
        if (recyclerView == null || config == null) return;
        List<Object> visible = new ArrayList<>();
        Map<Object, Integer> positions = new HashMap<>();
        // When paused or when the list is not shown, visible stays empty, so the loops below hide
        // everything tracked.
        if (!paused && recyclerView.isShown()) {
            Rect rect = new Rect();
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                int position = recyclerView.getChildAdapterPosition(child);
                if (position == RecyclerView.NO_POSITION || !child.getLocalVisibleRect(rect)) continue;
                long area = (long) child.getWidth() * child.getHeight();
                // Example: a 100x200 child (area 20000) with a visible rect of 100x99 gives 19800
                // < 20000 and is skipped. A 100x100 rect is exactly half and counts.
                if (area <= 0 || (long) rect.width() * rect.height() * 2 < area) continue;
                Object data = itemAt(position);
                if (data == null) continue;
                visible.add(data);
                positions.put(data, position);
            }
        }
        for (Object data : new ArrayList<>(shownAt.keySet())) {
            if (!visible.contains(data)) hide(data);
        }
        for (Object data : visible) {
            if (shownAt.containsKey(data)) continue;
            int position = positions.get(data);
            shownAt.put(data, SystemClock.elapsedRealtime());
            shownPosition.put(data, position);
            config.onItemVisible(data, position);
        }
    }

    private void hide(Object data) {
        // Only called for keys in shownAt, so the removed timestamp is present.
        long duration = SystemClock.elapsedRealtime() - shownAt.remove(data);
        Integer position = shownPosition.remove(data);
        config.onItemHidden(data, position == null ? RecyclerView.NO_POSITION : position);
        // Example with a delay of 1000: a 1500 ms stay reports 1500 with max 1500. A later 800 ms
        // stay reports nothing. A 2000 ms stay after that reports 2000 with max 2000.
        if (data instanceof FeedItem && duration >= delay) {
            Long max = maxDurations.get(data);
            long maxDuration = max == null ? duration : Math.max(max, duration);
            maxDurations.put(data, maxDuration);
            config.onItemProgress((FeedItem) data, duration, maxDuration);
        }
    }

    /**
     * Finds the item at a position. It uses BaseItemAdapter's list when that is the adapter,
     * otherwise the bound holder's data, otherwise its root view tag, and gives null when there is
     * none.
     */
    private Object itemAt(int position) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof BaseItemAdapter) {
            List<Object> items = ((BaseItemAdapter) adapter).items;
            return position < items.size() ? items.get(position) : null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof app.content.feed.dp.core.holder.ArticleViewHolder) {
            return ((app.content.feed.dp.core.holder.ArticleViewHolder) holder).getData();
        }
        return holder == null ? null : holder.itemView.getTag();
    }
}
