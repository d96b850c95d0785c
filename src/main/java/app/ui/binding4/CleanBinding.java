package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CleanBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View toolbarBinding;

  protected CleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
  }
}
