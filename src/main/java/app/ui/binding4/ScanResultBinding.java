/*
 * Declares the views of a scan result layout: a Lottie animation view, two TextViews, a plain
 * progress View, a RecyclerView and an included toolbar. Unlike the other fields, the toolbar is
 * held in the nested ToolbarViews holder. That holder takes the include's container view and finds
 * the Toolbar inside it by id once, at construction. The Impl builds the holder and passes all six
 * values to the protected constructor.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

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
  public final ToolbarViews toolbarInclude;

  protected ScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView animationView,
      android.widget.TextView percentText,
      android.view.View progressView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView statusText,
      ToolbarViews toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.percentText = percentText;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
    this.toolbarInclude = toolbarInclude;
  }

  /** The included toolbar: its container and the toolbar in it. */
  public static final class ToolbarViews {
    /**
     * The container view as mapped from the parent layout; the toolbar is found inside it.
     */
    @NonNull
    public final View toolbarContainer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The toolbar lookup happens only here, so replacing the toolbar view later is not reflected
     * in the field.
     */
    public ToolbarViews(@NonNull View toolbarContainer) {
      this.toolbarContainer = toolbarContainer;
      // findViewById searches the container and its descendants. The container must hold a view
      // with id ca0_toolbar for this field to refer to a Toolbar.
      this.toolbar = toolbarContainer.findViewById(R.id.ca0_toolbar);
    }
  }
}
