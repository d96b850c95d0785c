/*
 * Binds layout R.layout.fv3 to typed fields: a RelativeLayout root holding a LinearLayout button
 * row, four TextViews and a ViewPager2. Static factories inflate the layout or wrap an inflated
 * view, and the non-deprecated ones pass DataBindingUtil's default component through. The explicit
 * type arguments on inflateInternal name the type that would otherwise be inferred.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ginkgo.android.R;

public abstract class ViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Callers pass views in the parameter order rootLayout, buttonRow, titleText, subtitleText,
   * footerText, headerText, pager, not the field order. Swapping any two of the four TextViews
   * compiles but binds the wrong view.
   */
  public ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, LinearLayout buttonRow, TextView titleText, TextView subtitleText,
      TextView footerText, TextView headerText, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.buttonRow = buttonRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.headerText = headerText;
    this.pager = pager;
  }

  public static ViewPagerBinding fromView(@NonNull final View view) {
    return ViewPagerBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPagerBinding inflateWithComponent(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Null parent and no attaching return a detached root. The caller must place it, together with
    // the ViewPager2 inside it, in a hierarchy.
    return ViewDataBinding.<ViewPagerBinding>inflateInternal(inflater, R.layout.fv3, null, false, component);
  }

  @NonNull
  public static ViewPagerBinding inflateDefault(@NonNull final LayoutInflater inflater) {
    return ViewPagerBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPagerBinding bindWithComponent(@NonNull final View view,
      @Nullable final Object component) {
    // Works only on the root of R.layout.fv3, because bind chooses the binding by that layout id
    // and the cast relies on it.
    return (ViewPagerBinding)bind(component, view, R.layout.fv3);
  }

  @Deprecated
  @NonNull
  public static ViewPagerBinding inflateWithParent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent,
      @Nullable final Object component) {
    // When attachToParent is true, the root is added to parent. Otherwise parent only gives the
    // root its layout parameters.
    return ViewDataBinding.<ViewPagerBinding>inflateInternal(inflater, R.layout.fv3, parent, attachToParent, component);
  }

  @NonNull
  public static ViewPagerBinding inflateAttached(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    return ViewPagerBinding.inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
