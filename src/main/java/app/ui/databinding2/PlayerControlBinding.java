/*
 * Abstract binding for layout dlv, holding nine views: name, time and duration text, border view,
 * play button, progress container, cover image, mark view and a ConstraintLayout root. A concrete
 * subclass supplies the views through the constructor, and the static bind and inflate overloads
 * create or wrap a view of layout dlv. The short overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated ones. Those call ViewDataBinding.bind or
 * inflateInternal with layout dlv and cast the result to this type.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class PlayerControlBinding extends ViewDataBinding {
  @NonNull
  public final RunningBorderView borderView;

  @NonNull
  public final FontScaleTextView durationText;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final FontScaleTextView timeText;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FontScaleMarkView markView;

  @NonNull
  public final FontScaleTextView nameText;

  @NonNull
  public final ConstraintLayout controlsRoot;

  /**
   * The nine views arrive in a fixed order that differs from the field declaration order. Each one
   * is assigned to the field of the same name, so a subclass that swaps two views of the same
   * type, such as the three FontScaleTextView parameters, would compile but fill the wrong fields.
   */
  public PlayerControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontScaleTextView nameText, FontScaleTextView timeText, RunningBorderView borderView,
      ImageButton playButton, FrameLayout progressContainer, FontScaleTextView durationText,
      ImageView coverImage, FontScaleMarkView markView, ConstraintLayout controlsRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.timeText = timeText;
    this.borderView = borderView;
    this.playButton = playButton;
    this.progressContainer = progressContainer;
    this.durationText = durationText;
    this.coverImage = coverImage;
    this.markView = markView;
    this.controlsRoot = controlsRoot;
  }

  /**
   * Entry point for a view already inflated from dlv; uses the default component.
   */
  public static PlayerControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerControlBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast succeeds only when the view was built from layout dlv.
    return (PlayerControlBinding)bind(bindingComponent, view, R.layout.dlv);
  }

  @NonNull
  public static PlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Creates the layout with no parent and no attachment, leaving placement to the caller.
    return (PlayerControlBinding)inflateInternal(inflater, R.layout.dlv, null, false, bindingComponent);
  }

  @NonNull
  public static PlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate overload reaches inflateInternal through this method or the one above, always
    // with layout dlv.
    return (PlayerControlBinding)inflateInternal(inflater, R.layout.dlv, root, attachToRoot, bindingComponent);
  }
}
