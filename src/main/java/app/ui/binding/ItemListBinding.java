/*
 * This is the data-binding base for the list layout R.layout.m3y, exposing its RecyclerView, flow
 * helper, container ConstraintLayout and a further TextView, along with two bindable values: a
 * title and a LockViewModel. Each static factory either inflates the layout through
 * ViewDataBinding.inflateInternal or binds an existing view through ViewDataBinding.bind. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads that take one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.asset.list.fragment.LockViewModel;

import com.ginkgo.android.R;

public abstract class ItemListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Flow flow;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView emptyText;
    @Bindable
    public CharSequence title;
    @Bindable
    public LockViewModel item;

    /**
     * The arguments map by position to recyclerView, flow, container and emptyText, and the int
     * goes to ViewDataBinding unchanged.
     */
    public ItemListBinding(Object obj, View view, int i, RecyclerView recyclerView, Flow flow, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.flow = flow;
        this.container = constraintLayout;
        this.emptyText = textView;
    }

    public static ItemListBinding bindView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemListBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // This passes a null parent and false for attaching, so the new root is not placed in any
        // hierarchy.
        return (ItemListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.m3y, null, false, obj);
    }

    @NonNull
    public static ItemListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // This delegates to inflateWithGroup, which supplies the layout id and performs the
        // inflation.
        return inflateWithGroup(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // This attaches the binding to a view already built from this layout rather than creating
        // one.
        return (ItemListBinding) ViewDataBinding.bind(obj, view, R.layout.m3y);
    }

    @NonNull
    public static ItemListBinding inflateDefault(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemListBinding inflateWithGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true and viewGroup is non-null, the inflated root is added to viewGroup.
        return (ItemListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.m3y, viewGroup, z, obj);
    }

    public abstract void setItem(@Nullable LockViewModel lockViewModel);

    public abstract void setTitle(@Nullable CharSequence charSequence);

    @Nullable
    public CharSequence getTitle() {
        return this.title;
    }

    @Nullable
    public LockViewModel getItem() {
        return this.item;
    }
}
