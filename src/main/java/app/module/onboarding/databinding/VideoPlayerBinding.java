/*
 * Typed data-binding base for the video_player layout, whose single VideoView is a final field
 * filled by VideoPlayerBindingImpl. Both inflate overloads and bind resolve that layout through
 * the default binding component, so callers reach the player without findViewById.
 */
package app.module.onboarding.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.VideoView videoView;

  protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attach here, so the caller decides where the inflated root goes,
    // and its layout params wait until then.
    return ViewDataBinding.<VideoPlayerBinding>inflateInternal(inflater, R.layout.video_player, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<VideoPlayerBinding>inflateInternal(inflater, R.layout.video_player, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static VideoPlayerBinding bind(@NonNull View view) {
    return (VideoPlayerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_player);
  }
}
