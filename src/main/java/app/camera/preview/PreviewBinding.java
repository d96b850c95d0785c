/*
 * Data-binding base for a CameraX preview screen that holds typed references to its views. The
 * constructor receives more views than it keeps. The back and flash buttons, bottom panel,
 * navigation inset and status button are accepted but not stored, so only the seven final fields
 * can be reached through the binding.
 */
package app.camera.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.util.view.AutoStateInsetView;

public abstract class PreviewBinding extends ViewDataBinding {
  @NonNull public final ImageView hintLabel;
  @NonNull public final PreviewView previewView;
  @NonNull public final AppCompatSeekBar seekBar;
  @NonNull public final TextView shotCount;
  @NonNull public final TextView shotLabel;
  @NonNull public final TextView stateLabel;
  @NonNull public final TextView zoomLabel;

  public PreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ImageView flashBtn, View bottomPanel, ImageView hintLabel,
      AutoStateInsetView navInset, PreviewView previewView, AppCompatSeekBar seekBar, TextView
      shotCount, TextView shotLabel, TextView stateLabel, TextView zoomLabel, TextView statusBtn) {
    // The superclass receives the binding component, the root view and the number of observable
    // local fields before the views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.hintLabel = hintLabel;
    this.previewView = previewView;
    this.seekBar = seekBar;
    this.shotCount = shotCount;
    this.shotLabel = shotLabel;
    this.stateLabel = stateLabel;
    this.zoomLabel = zoomLabel;
  }
}
