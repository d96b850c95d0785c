/*
 * This is the data-binding base for the header layout R.layout.g1_, exposing its flow helper, two
 * text views and a bindable ItemSummary. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for that layout. The shorter overloads
 * fill in DataBindingUtil's default component and delegate to the deprecated overloads that take
 * the component explicitly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.asset.list.fragment.BaseListFragment.ItemSummary;

import com.ginkgo.android.R;

public abstract class ItemHeaderBinding extends ViewDataBinding {
    @NonNull
    public final Flow flow;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @Bindable
    public ItemSummary item;

    /**
     * Views are assigned by position: the first TextView becomes titleView and the second becomes
     * subtitleView, so swapping the arguments swaps the fields. The int is passed to
     * ViewDataBinding unchanged.
     */
    public ItemHeaderBinding(Object obj, View view, int i, Flow flow, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.flow = flow;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public static ItemHeaderBinding bindView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHeaderBinding inflateWithGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true and viewGroup is non-null, the inflated root is attached to viewGroup.
        return (ItemHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.g1_, viewGroup, z, obj);
    }

    @Deprecated
    public static ItemHeaderBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // This binds a view already inflated from this layout instead of inflating a new one.
        return (ItemHeaderBinding) ViewDataBinding.bind(obj, view, R.layout.g1_);
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithGroup(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHeaderBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The parent is null and attaching is off, so the returned root stands alone until the
        // caller adds it to a hierarchy.
        return (ItemHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.g1_, null, false, obj);
    }

    @NonNull
    public static ItemHeaderBinding inflateDefault(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(@Nullable ItemSummary itemSummary);

    @Nullable
    public ItemSummary getItem() {
        return this.item;
    }
}
