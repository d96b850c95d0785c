/*
 * Holds typed references to the views of a frame layout for subclasses such as PlayerFrameBinding,
 * which look the views up and pass them to the constructor. Of the six views passed in, three are
 * kept as fields.
 */
package app.databinding.layout2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.util.view.AutoStateInsetView;

public abstract class FrameBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView;

  public FrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, ConstraintLayout constraintLayout, TextView titleView,
      FrameLayout frameLayout, AutoStateInsetView autoStateInsetView, TextView photoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    // textView is filled from the photoTitle argument, the last one, not from titleView.
    this.textView = photoTitle;
  }
}
