package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ScanResultBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final android.widget.TextView percentText;

  @NonNull
  public final android.view.View progressView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final android.view.View toolbarInclude;

  protected ScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView animationView,
      android.widget.TextView percentText,
      android.view.View progressView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView statusText,
      android.view.View toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.percentText = percentText;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
    this.toolbarInclude = toolbarInclude;
  }
}
