/*
 * Collects the animation view, content panel, three status texts and an included toolbar layout of
 * a data-bound screen into public final fields. The toolbar part is not a plain view but a
 * ToolbarViews holder built from the included container. The holder finds the toolbar inside that
 * container when it is constructed, and callers reach the toolbar through it.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class ListBaseBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final android.view.View contentPanel;

  @NonNull
  public final android.widget.TextView speedText;

  @NonNull
  public final android.widget.TextView stateText;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final ToolbarViews toolbarLayout;

  protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView animationView,
      android.view.View contentPanel,
      android.widget.TextView speedText,
      android.widget.TextView stateText,
      android.widget.TextView statusText,
      ToolbarViews toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.contentPanel = contentPanel;
    this.speedText = speedText;
    this.stateText = stateText;
    this.statusText = statusText;
    this.toolbarLayout = toolbarLayout;
  }

  /** The included toolbar: its container and the toolbar in it. */
  public static final class ToolbarViews {
    @NonNull
    public final View toolbarContainer;

    @NonNull
    public final Toolbar puzzleOrPictureGalleryActivity;

    /**
     * The toolbar is searched for once, here, by id under the container, so the container must
     * already hold its children when this runs.
     */
    public ToolbarViews(@NonNull View toolbarContainer) {
      this.toolbarContainer = toolbarContainer;
      this.puzzleOrPictureGalleryActivity = toolbarContainer.findViewById(R.id.pqy_toolbar);
    }
  }
}
