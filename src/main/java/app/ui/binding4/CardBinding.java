/*
 * Exposes a card's button, icon and three text views as typed fields, and carries one bindable
 * FeatureToggle that getFeature returns. The setter is abstract and left to the subclass.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.config.model.FeatureToggle;

public abstract class CardBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View button;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView sizeText;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView title;

  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View button,
      android.widget.ImageView icon,
      android.widget.TextView sizeText,
      android.widget.TextView subtitle,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.sizeText = sizeText;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Read by getFeature and by the subclass's rebind; it stays null until setFeature is called.
   */
  @Bindable
  protected FeatureToggle mFeature;

  public abstract void setFeature(@Nullable FeatureToggle feature);

  @Nullable
  public FeatureToggle getFeature() {
    return mFeature;
  }
}
