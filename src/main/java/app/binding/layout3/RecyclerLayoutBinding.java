/*
 * Holds the two views that subclasses such as FrameRecyclerBinding need to reach, the outer frame
 * and the list, taken from the views passed to its constructor.
 */
package app.binding.layout3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.util.view.AutoStateInsetView;

/**
 * Base binding for a layout with a recycler list.
 *
 */

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

    /**
     * Set from the root argument, which FrameRecyclerBinding fills from its bindings[6] rather
     * than from the layout's root view.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final RecyclerView listView;

    public RecyclerLayoutBinding(Object _bindingComponent, View _root, int localFieldCount
            , FrameLayout root, AutoStateInsetView emptyListTip, RecyclerView listView
            , NestedScrollView scroller, TextView txtEmptyTitle, AppCompatImageView iconEmpty) {
        super(_bindingComponent, _root, localFieldCount);
        this.rootFrame = root;
        this.listView = listView;
    }

}
