package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DaysEventBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bindViewModel;

  @NonNull
  public final android.view.View binding;

  @NonNull
  public final android.view.View confirmButton;

  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.view.View dateRow;

  @NonNull
  public final android.widget.TextView dateText;

  @NonNull
  public final android.widget.TextView dayCountText;

  @NonNull
  public final android.view.View eventPanel;

  @NonNull
  public final android.view.View hideKeyboard;

  @NonNull
  public final com.app.splash.TitleBar titleBar;

  @NonNull
  public final android.widget.TextView tokenText;

  @NonNull
  public final android.view.View updateProgressVisibility;

  @NonNull
  public final android.view.View viewModel;

  protected DaysEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bindViewModel,
      android.view.View binding,
      android.view.View confirmButton,
      android.widget.FrameLayout container,
      android.view.View dateRow,
      android.widget.TextView dateText,
      android.widget.TextView dayCountText,
      android.view.View eventPanel,
      android.view.View hideKeyboard,
      com.app.splash.TitleBar titleBar,
      android.widget.TextView tokenText,
      android.view.View updateProgressVisibility,
      android.view.View viewModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindViewModel = bindViewModel;
    this.binding = binding;
    this.confirmButton = confirmButton;
    this.container = container;
    this.dateRow = dateRow;
    this.dateText = dateText;
    this.dayCountText = dayCountText;
    this.eventPanel = eventPanel;
    this.hideKeyboard = hideKeyboard;
    this.titleBar = titleBar;
    this.tokenText = tokenText;
    this.updateProgressVisibility = updateProgressVisibility;
    this.viewModel = viewModel;
  }
}
