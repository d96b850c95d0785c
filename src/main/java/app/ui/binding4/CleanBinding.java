/*
 * Holds typed references to a layout with a toolbar section, a Lottie animation view and an app
 * icon image, set once by a subclass constructor after it resolves them from the inflated tree.
 * The toolbar section is wrapped in ToolbarViews, which finds the inner toolbar itself.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class CleanBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarViews toolbarBinding;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final android.widget.ImageView appIconView;

  protected CleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarViews toolbarBinding,
      com.airbnb.lottie.LottieAnimationView animationView,
      android.widget.ImageView appIconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.animationView = animationView;
    this.appIconView = appIconView;
  }

  /** The included toolbar: its container and the toolbar in it. */
  public static final class ToolbarViews {
    @NonNull
    public final View toolbarContainer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The toolbar is looked up once, by id within the given container, so the field stays fixed
     * for the life of this object.
     */
    public ToolbarViews(@NonNull View toolbarContainer) {
      this.toolbarContainer = toolbarContainer;
      this.toolbar = toolbarContainer.findViewById(R.id.o5l_toolbar);
    }
  }
}
