/*
 * Wraps one list item view for RecyclerView and caches its child views by id, so each child is
 * searched for once per holder. Every setter finds its child through getView, does nothing when
 * this item view has no such id, and returns the holder so calls can be chained. findView and
 * findViewById are other names for getView, and setImage is another name for loadImage. onClicked
 * and onLongClicked are empty hooks that subclasses override.
 */
package app.content.sdk.core.base.item;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/** The list adapter's holder: one item view, with its child views looked up once by id. */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds only views that were found, so an id missing from this item view is searched for again
     * on every call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * The context the holder was built with, kept for subclasses that need resources or inflation
     * while binding.
     */
    public final Context context;

    public ViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
    }

    /**
     * Wraps a view that already exists, such as one a binder's getLayout returns instead of a
     * layout id.
     */
    public static ViewHolder fromView(Context context, View view) {
        return new ViewHolder(context, view);
    }

    public static ViewHolder fromLayout(Context context, ViewGroup parent, int layoutId) {
        // Inflates with attachToParent false: parent supplies the layout params, and RecyclerView
        // adds the view to the list itself.
        return new ViewHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
     * where the caller assigns the result, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View v = views.get(id);
        if (v == null) {
            // The search covers the item view and all of its descendants.
            v = itemView.findViewById(id);
            if (v != null) views.put(id, v);
        }
        return (T) v;
    }

    public <T extends View> T findView(int id) {
        return getView(id);
    }

    public View findViewById(int id) {
        return getView(id);
    }

    public ViewHolder setText(int id, CharSequence text) {
        TextView v = getView(id);
        if (v != null) v.setText(text);
        return this;
    }

    public ViewHolder setText(int id, int resId) {
        TextView v = getView(id);
        if (v != null) v.setText(resId);
        return this;
    }

    public ViewHolder setTextColor(int id, int color) {
        TextView v = getView(id);
        if (v != null) v.setTextColor(color);
        return this;
    }

    public ViewHolder setTextSize(int id, float sp) {
        TextView v = getView(id);
        if (v != null) v.setTextSize(sp);
        return this;
    }

    public ViewHolder setVisible(int id, boolean visible) {
        View v = getView(id);
        // Hidden views are GONE rather than INVISIBLE, so they take up no space in the item
        // layout.
        if (v != null) v.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setImageResource(int id, int resId) {
        ImageView v = getView(id);
        if (v != null) v.setImageResource(resId);
        return this;
    }

    /** Loads the url into the image view at the given size (Glide). */
    public ViewHolder loadImage(int id, String url, int width, int height) {
        ImageView v = getView(id);
        if (v != null) Glide.with(v).load(url).override(width > 0 ? width : -1, height > 0 ? height : -1).into(v);
        return this;
    }

    public ViewHolder setImage(int id, String url, int width, int height) {
        return loadImage(id, url, width, height);
    }

    public ViewHolder setTag(int id, Object tag) {
        View v = getView(id);
        if (v != null) v.setTag(tag);
        return this;
    }

    public ViewHolder setOnClickListener(int id, View.OnClickListener l) {
        View v = getView(id);
        if (v != null) v.setOnClickListener(l);
        return this;
    }

    public ViewHolder setOnLongClickListener(int id, View.OnLongClickListener l) {
        View v = getView(id);
        if (v != null) v.setOnLongClickListener(l);
        return this;
    }

    /** Called after the adapter handled a click on this item. */
    public void onClicked(int position, Object item) {
    }

    /** Called on a long click the adapter did not consume; true consumes it. */
    public boolean onLongClicked(int position, Object item) {
        return false;
    }
}
