/*
 * Shows a bottom-anchored dialog listing a feed item's comments in a horizontal wrapping list.
 * Picking a comment passes it to the caller's listener and then dismisses the dialog. The close
 * and cancel views only dismiss. create() stores the model and listener, and the first show() runs
 * onCreate, which sets the content view and calls setupViews. show() then stretches the window to
 * full width at the bottom. The list is built only in onCreate, so the model must be set before
 * the first show; a later setModel does not rebuild it.
 */
package app.article.detail.holder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ginkgo.android.R;

import java.util.List;

import app.dp.content.core.base.view.recycler.HorizontalLayoutManager;
import app.dp.content.core.base.view.recycler.SpaceItemDecoration;
import app.feed.item.Comment;
import app.feed.item.FeedItem;
import app.res.ids.AppResources;

public class BottomListDialog extends Dialog {

    /**
     * Callback for a chosen comment; the adapter also uses it internally to reach the dialog's
     * wrapper listener.
     */
    public interface ItemSelectListener {
        void onItemSelected(Comment comment);
    }

    public FeedItem model;
    public ItemSelectListener listener;

    public BottomListDialog(@NonNull Context context) {
        super(context, R.style.hgf);
    }

    public static BottomListDialog create(Context context, FeedItem model, ItemSelectListener listener) {
        BottomListDialog dialog = new BottomListDialog(context);
        dialog.setModel(model);
        dialog.setListener(listener);
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Needs setContentView to have run first, so it is called from onCreate. With a null model or
     * no comments the list gets no layout manager or adapter, but close and cancel are still
     * wired.
     */
    public final void setupViews() {

        View view = findViewById(AppResources.ViewIds.dialogList);
        RecyclerView list = (RecyclerView) view;

        if (model != null) {
            List<Comment> data = model.getComments();
            if (data != null && !data.isEmpty()) {
                HorizontalLayoutManager lm = new HorizontalLayoutManager(getContext());
                lm.setWrapMode(1);
                lm.setDirection(0);
                lm.setJustification(0);
                list.setLayoutManager(lm);
                ItemAdapter adapter = new ItemAdapter(data);
                // Wraps the caller's listener so the dialog dismisses after a pick, even when the
                // caller passed no listener.
                adapter.setListener(new ItemSelectListener() {
                    @Override
                    public void onItemSelected(Comment comment) {
                        if (listener != null) {
                            listener.onItemSelected(comment);
                        }
                        dismiss();
                    }
                });
                list.setAdapter(adapter);
                SpaceItemDecoration decoration = new SpaceItemDecoration(getContext());
                // Transparent 20px divider used only as spacing between items
                ShapeDrawable drawable = new ShapeDrawable(new RectShape());
                // The intrinsic width is in raw pixels, so the gap does not scale with screen
                // density.
                drawable.setIntrinsicWidth(20);
                drawable.setAlpha(0);
                decoration.setDrawable(drawable);
                list.addItemDecoration(decoration);
            }
        }

        view = findViewById(AppResources.ViewIds.dialogClose);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view = findViewById(AppResources.ViewIds.dialogCancel);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setupViews, because the views that setupViews looks up come from this
        // layout.
        setContentView(AppResources.LayoutResources.bottomListDialog);
        // Touching outside the dialog and pressing back both cancel it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        setupViews();
    }

    public BottomListDialog setModel(FeedItem model) {
        this.model = model;
        return this;
    }

    public BottomListDialog setListener(ItemSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        // super.show() runs first so that onCreate has run and the window and decor view exist
        // before their attributes change.
        super.show();
        // Any Throwable is swallowed, so on failure the dialog stays shown with its default window
        // layout.
        try {
            Window window = getWindow();
            if (window != null) {
                // Pin the dialog to the bottom edge at full width
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Clears the decor view's padding so that MATCH_PARENT really spans edge to edge.
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(params);
            }
        } catch(Throwable e) {
            // Do nothing
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Raw adapter that creates the item views and hands a tapped comment to an optional listener.
     */
    public static class ItemAdapter extends RecyclerView.Adapter {

        public final List<Comment> items;
        public ItemSelectListener listener;

        public ItemAdapter(List<Comment> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty instead of throwing.
            return items == null ? 0 : items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return inflateItem(parent, viewType);
        }

        public void setListener(ItemSelectListener listener) {
            this.listener = listener;
        }

        @NonNull
        public ItemViewHolder inflateItem(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(AppResources.LayoutResources.bottomListDialogItem, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((ItemViewHolder) holder, position);
        }

        /**
         * Expects the item layout's root to be a FrameLayout whose first child is a TextView; any
         * other layout fails the casts. A null entry leaves the TextView's existing text, and a
         * tap still passes null to the listener.
         */
        public void bindItem(@NonNull ItemViewHolder holder, int position) {
            Comment comment = items.get(position);

            View parent = holder.itemView;
            FrameLayout root = (FrameLayout) parent;
            View child = root.getChildAt(0);
            TextView item = (TextView) child;

            if (comment != null) {
                item.setText(comment.getContent());
            }

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still takes
                    // effect.
                    if (listener != null) {
                        listener.onItemSelected(comment);
                    }
                }
            });
        }
    }
}
