/*
 * Binds layout R.layout.tac, three TextViews, to typed fields. Static factories either inflate the
 * layout or wrap a view already inflated from it. The factories without a component argument
 * supply DataBindingUtil's default component to the deprecated ones.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class TextTripleBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * The super call hands the root and the local field count to the binding runtime. The three
   * texts arrive in first, second, third order and are never reassigned.
   */
  public TextTripleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public static TextTripleBinding fromView(@NonNull final View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextTripleBinding inflateWithComponent(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Nothing is attached, so the returned root has no parent until the caller adds it.
    return inflateInternal(inflater, R.layout.tac, null, false, component);
  }

  @NonNull
  public static TextTripleBinding inflateDefault(@NonNull final LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextTripleBinding bindWithComponent(@NonNull final View view,
      @Nullable final Object component) {
    // The view must be the root of R.layout.tac, because bind resolves the generated binding from
    // that id and the cast depends on it.
    return (TextTripleBinding)bind(component, view, R.layout.tac);
  }

  @Deprecated
  @NonNull
  public static TextTripleBinding inflateWithParent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent,
      @Nullable final Object component) {
    // If attachToParent is true, inflation adds the root to parent. If it is false, parent is used
    // only for layout parameters.
    return inflateInternal(inflater, R.layout.tac, parent, attachToParent, component);
  }

  @NonNull
  public static TextTripleBinding inflateAttached(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
