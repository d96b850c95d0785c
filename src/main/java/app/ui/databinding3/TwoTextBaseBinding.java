/*
 * Abstract binding for the layout R.layout.hfr, with its first and second TextView as final fields
 * and static factories that inflate or bind that layout. The factories delegate to ViewDataBinding
 * with the default DataBindingComponent. The library chooses the concrete binding registered for
 * R.layout.hfr, and this type only casts it.
 */
package app.ui.databinding3;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class TwoTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView firstText;

  @NonNull
  public final android.widget.TextView secondText;

  protected TwoTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView firstText,
      android.widget.TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static TwoTextBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TwoTextBaseBinding>inflateInternal(inflater, R.layout.hfr, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TwoTextBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToParent false still gives the root its XML layout params
    // without adding it to the parent.
    return ViewDataBinding.<TwoTextBaseBinding>inflateInternal(inflater, R.layout.hfr, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static TwoTextBaseBinding bind(@NonNull View view) {
    return (TwoTextBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.hfr);
  }
}
