/*
 * Abstract binding for the cache_clear layout, whose one field is its Button, plus static
 * factories that inflate that layout or bind an existing view of it. Each factory without a
 * component fills in DataBindingUtil's default component and delegates to its deprecated twin.
 * That twin passes R.layout.cache_clear to inflateInternal or to the base bind.
 */
package app.main.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class CacheClearBinding extends ViewDataBinding {

  @NonNull
  public final Button clearButton;

  public CacheClearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button clearButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
  }

  @NonNull
  public static CacheClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CacheClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<CacheClearBinding>inflateInternal(inflater, R.layout.cache_clear, null, false, component);
  }

  @NonNull
  public static CacheClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root; attachToParent also adds the root to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CacheClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<CacheClearBinding>inflateInternal(inflater, R.layout.cache_clear, parent, attachToParent, component);
  }

  public static CacheClearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CacheClearBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a cache_clear layout bound as this type.
    return (CacheClearBinding)bind(component, view, R.layout.cache_clear);
  }
}
