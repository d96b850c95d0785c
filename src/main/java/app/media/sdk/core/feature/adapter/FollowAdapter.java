/*
 * Lists followed users in a RecyclerView, followed by one fixed extra row and an optional footer.
 * Users sit in a single private list that callers append to, prepend to or remove from, and each
 * such change refreshes the whole list. A row's position picks its view type, while the holder's
 * class picks how it is bound. Once shown, the footer stays, and its click listener is applied
 * whenever it is bound.
 */
package app.media.sdk.core.feature.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetUserProfileParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.content.sdk.core.module.image.ImageLoader;
import app.feed.item.ItemDetail;
import app.feed.viewmodel.FeedViewModel;
import app.media.sdk.core.feature.adapter.holder.FooterHolder;
import app.media.sdk.core.feature.adapter.holder.ItemHolder;
import app.res.R;

/**
 * The users one follows: a row per user (avatar and name), then the "more" row that
 * {@link #bindItem} fills, then, once {@link #showFooter} was called, the footer.
 */
public class FollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_USER = 0;
    public static final int TYPE_MORE = 1;
    public static final int TYPE_FOOTER = 2;

    public final FeedViewModel viewModel;
    public final DPWidgetUserProfileParam param;
    public final Map<String, Object> eventParams;
    /**
     * Only user rows live here; the extra row and the footer are counted in getItemCount, not
     * stored.
     */
    private final List<ItemDetail> items = new ArrayList<>();
    private boolean footerShown;
    private View.OnClickListener footerClickListener;

    public FollowAdapter(FeedViewModel viewModel, DPWidgetUserProfileParam param, Map<String, Object> eventParams) {
        this.viewModel = viewModel;
        this.param = param;
        this.eventParams = eventParams;
    }

    /** Fills the "more" row. */
    public void bindItem(ItemHolder holder) {
    }

    public void bindFooter(FooterHolder holder) {
        // A listener set after the footer was bound reaches it only when the footer is bound
        // again; a null listener clears the click handler.
        holder.container.setOnClickListener(footerClickListener);
    }

    public void setFooterClickListener(View.OnClickListener listener) {
        footerClickListener = listener;
    }

    public void showFooter() {
        // A second call changes nothing and triggers no refresh.
        if (!footerShown) {
            footerShown = true;
            notifyDataSetChanged();
        }
    }

    public boolean isListEmpty() {
        // Counts users only; getItemCount is never below 1 because of the extra row.
        return items.isEmpty();
    }

    /** Adds a page of users: the view model's refresh walks forward through the list, one page a call. */
    public void setItems(List<ItemDetail> page) {
        if (page != null) {
            // Appends rather than replaces, with no duplicate check; a null page adds nothing but
            // still triggers a refresh.
            items.addAll(page);
        }
        notifyDataSetChanged();
    }

    public List<ItemDetail> getItems() {
        // Returns the live list, not a copy, so edits made through it show only after the adapter
        // is notified.
        return items;
    }

    /** Puts a user at the top of the list. */
    public void addItem(ItemDetail item) {
        if (item == null) return;
        items.add(0, item);
        notifyDataSetChanged();
    }

    public void update(int index) {
        // Users occupy positions 0 to size minus 1, so a user's index is also its adapter
        // position; the index is not range-checked here.
        notifyItemChanged(index);
    }

    public void removeItem(int index) {
        if (index < 0 || index >= items.size()) return;
        items.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 3 users with the footer shown give 3 + 1 + 1 = 5 rows, with positions 0 to 2
        // for users, 3 for the extra row and 4 for the footer; an empty list without the footer
        // gives 1.
        return items.size() + 1 + (footerShown ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < items.size()) return TYPE_USER;
        return position == items.size() ? TYPE_MORE : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_MORE) {
            return new ItemHolder(inflater.inflate(R.layout.profile_follow_more, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(R.layout.profile_follow_footer, parent, false));
        }
        return new UserHolder(inflater.inflate(R.layout.profile_follow_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            bindItem((ItemHolder) holder);
        } else if (holder instanceof FooterHolder) {
            bindFooter((FooterHolder) holder);
        } else {
            // The position doubles as the list index because user rows always come first.
            ItemDetail user = items.get(position);
            UserHolder userHolder = (UserHolder) holder;
            userHolder.name.setText(user.getTitle());
            ImageLoader.with(holder.itemView.getContext()).load(user.getUrl()).circleCrop().into(userHolder.avatar);
        }
    }

    /** One followed user's row. */
    public static class UserHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView name;

        public UserHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding a row does not repeat findViewById.
            avatar = itemView.findViewById(R.id.profile_follow_avatar);
            name = itemView.findViewById(R.id.profile_follow_name);
        }
    }
}
