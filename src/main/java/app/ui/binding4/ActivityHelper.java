/*
 * Declares thirteen final view references of a screen layout, including a TitleBar, two
 * RecyclerViews and a ConstraintLayout, plus one bindable CartViewModel. The protected constructor
 * stores each view once. Setting the view model is left to subclasses through the abstract
 * setViewModel, and no getter or factory is declared here.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.chart.viewmodel.CartViewModel;
import com.app.splash.TitleBar;

public abstract class ActivityHelper extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;

  @NonNull
  public final android.widget.TextView labelText;

  @NonNull
  public final android.widget.TextView tipText;

  @NonNull
  public final android.widget.TextView actionText;

  @NonNull
  public final android.widget.TextView hintText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.ImageView backImage;

  @NonNull
  public final android.widget.TextView nameText;

  /**
   * Declared Bindable and protected; nothing in this class writes it, so its value comes only from
   * what a subclass's setViewModel does.
   */
  @Bindable
  protected CartViewModel viewModel;

  /**
   * Each view parameter is stored in the field of the same name, so a subclass must pass them in
   * this exact order; several parameters share a type, such as the two RecyclerViews and the
   * TextViews, so a swap would still compile.
   */
  protected ActivityHelper(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeImage,
      androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      androidx.recyclerview.widget.RecyclerView itemList,
      android.widget.TextView labelText,
      android.widget.TextView tipText,
      android.widget.TextView actionText,
      android.widget.TextView hintText,
      TitleBar titleBar,
      android.widget.TextView titleText,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.ImageView iconImage,
      android.widget.ImageView backImage,
      android.widget.TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.labelText = labelText;
    this.tipText = tipText;
    this.actionText = actionText;
    this.hintText = hintText;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.iconImage = iconImage;
    this.backImage = backImage;
    this.nameText = nameText;
  }

  public abstract void setViewModel(@Nullable CartViewModel viewModel);
}
