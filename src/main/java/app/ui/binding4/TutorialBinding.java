/*
 * Holds the tutorial layout's animation view, two text views and a ToolbarViews wrapper. The
 * wrapper is built from a plain container view rather than from an included binding. Its
 * constructor looks up the toolbar inside that container by id, so the container must hold a view
 * with R.id.x_o_toolbar.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TutorialBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final android.widget.TextView counterText;

  @NonNull
  public final android.widget.TextView progressText;

  /**
   * This field is not a binding, so it takes no part in rebinding.
   */
  @NonNull
  public final ToolbarViews toolbarLayout;

  protected TutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView animationView,
      android.widget.TextView counterText,
      android.widget.TextView progressText,
      ToolbarViews toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.counterText = counterText;
    this.progressText = progressText;
    this.toolbarLayout = toolbarLayout;
  }

  /** The included toolbar: its container and the toolbar in it. */
  public static final class ToolbarViews {
    @NonNull
    public final View toolbarContainer;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    public ToolbarViews(@NonNull View toolbarContainer) {
      this.toolbarContainer = toolbarContainer;
      // The search covers the container itself and all of its descendants.
      this.toolbar = toolbarContainer.findViewById(com.ginkgo.android.R.id.x_o_toolbar);
    }
  }
}
