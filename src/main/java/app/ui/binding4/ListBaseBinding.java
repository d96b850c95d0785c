package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListBaseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar animationView;

  @NonNull
  public final android.view.View contentPanel;

  @NonNull
  public final android.widget.TextView speedText;

  @NonNull
  public final android.widget.TextView stateText;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final android.widget.FrameLayout toolbarLayout;

  protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar animationView,
      android.view.View contentPanel,
      android.widget.TextView speedText,
      android.widget.TextView stateText,
      android.widget.TextView statusText,
      android.widget.FrameLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.contentPanel = contentPanel;
    this.speedText = speedText;
    this.stateText = stateText;
    this.statusText = statusText;
    this.toolbarLayout = toolbarLayout;
  }
}
