/*
 * Holds typed references to the player layout's views for MediaPlayerBinding, which looks them up
 * and passes eleven arguments in. Four of the views become fields.
 */
package app.databinding.layout2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrevo.util.view.AutoStateInsetView;

public abstract class PlayerBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatSeekBar seekBar;

  public PlayerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, ConstraintLayout constraintLayout, TextView titleView,
      ViewPager2 viewPager, AppCompatSeekBar seekBar, AutoStateInsetView autoStateInsetView,
      TextView photoTitle, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    // textView comes from titleView, the sixth argument, which MediaPlayerBinding fills from
    // bindings[5], the R.id.jsh view.
    this.textView = titleView;
    this.viewPager = viewPager;
    // MediaPlayerBinding passes bindings[8] here.
    this.seekBar = seekBar;
  }
}
