/*
 * An abstract data-binding type for layout R.layout.wny that exposes a FrameLayout container, a
 * ComponentToolbar and four AppCompatImageView icons as public final fields. The no-component
 * inflate and bindView overloads add DataBindingUtil's default component and call the deprecated
 * overloads, which pass R.layout.wny to ViewDataBinding's inflateInternal or bind. A generated
 * subclass looks up the views and hands them to the constructor, and the fields never change after
 * that.
 */
package app.core.databinding3.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.base.view.ComponentToolbar;
import com.ginkgo.android.R;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ComponentToolbar toolbar;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatImageView fourthIcon;

  /**
   * The four icon parameters come in the order first, second, third, fourth, but the subclass
   * takes them from array slots that are not in id order, so a change here must keep the
   * subclass's argument order in step.
   */
  public ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ComponentToolbar toolbar, AppCompatImageView firstIcon,
      AppCompatImageView secondIcon, AppCompatImageView thirdIcon, AppCompatImageView fourthIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
  }

  public static ToolbarLayoutBinding bindView(@NonNull View view) {
    // This uses the default component that DataBindingUtil holds when the call is made.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with attachToRoot false returns a detached hierarchy with no parent layout
    // parameters applied.
    return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.wny, null, false, _bindingComponent);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarLayoutBinding bindView(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast only holds if the view's hierarchy was inflated from R.layout.wny, because bind
    // resolves the binding type from that layout id.
    return (ToolbarLayoutBinding)bind(_bindingComponent, view, R.layout.wny);
  }

  @Deprecated
  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot true and a non-null root, the inflated views become children of root.
    return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.wny, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The attach behaviour is the same as the four-argument overload; only the component is filled
    // in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
