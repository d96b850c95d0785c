/*
 * Holds a chip item's badge view and left image as public final fields, which subclasses fill once
 * from the views found in the inflated layout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ChipItemHolder extends ViewDataBinding {
  @NonNull
  public final android.view.View badge;

  @NonNull
  public final android.widget.ImageView leftImage;

  protected ChipItemHolder(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View badge,
      android.widget.ImageView leftImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.leftImage = leftImage;
  }
}
