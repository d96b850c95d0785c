/*
 * Holds nineteen views of a layout as public final fields. A subclass passes every view to the
 * protected constructor, which hands the component, root and local field count to ViewDataBinding
 * and then stores each argument in the field of the same name. After that the fields never change,
 * so anyone holding the binding reads the views directly.
 */
package app.main.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of the swipe-select screen's layout (qz4): the card stack, its buttons, the bottom sheet with the kept photos' grid, the empty view and the closing animation. */
public abstract class ActivityHelper extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods apply without a cast; selectionBar below is the
   * same.
   */
  @NonNull
  public final android.view.View animationMask;

  @NonNull
  public final android.widget.TextView animationText;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final android.widget.TextView backButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomSheet;

  /**
   * One of two RecyclerViews; gridList is the other.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cardList;

  @NonNull
  public final android.widget.TextView closeSheetText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout collapsedPanel;

  @NonNull
  public final android.widget.TextView deleteButton;

  @NonNull
  public final android.widget.ImageView emptyImage;

  @NonNull
  public final android.widget.TextView emptyText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout expandedPanel;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView gridList;

  @NonNull
  public final android.widget.TextView keepButton;

  /**
   * The only CoordinatorLayout among the fields; the three ConstraintLayouts are bottomSheet,
   * collapsedPanel and expandedPanel.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

  @NonNull
  public final android.view.View selectionBar;

  @NonNull
  public final android.widget.TextView sheetTitle;

  @NonNull
  public final android.widget.TextView submitButton;

  @NonNull
  public final android.widget.TextView undoButton;

  /**
   * Parameters are in alphabetical order of field name, the order a subclass must follow; swapping
   * two of one type, such as two TextViews, still compiles but binds the wrong view.
   */
  protected ActivityHelper(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View animationMask,
      android.widget.TextView animationText,
      com.airbnb.lottie.LottieAnimationView animationView,
      android.widget.TextView backButton,
      androidx.constraintlayout.widget.ConstraintLayout bottomSheet,
      androidx.recyclerview.widget.RecyclerView cardList,
      android.widget.TextView closeSheetText,
      androidx.constraintlayout.widget.ConstraintLayout collapsedPanel,
      android.widget.TextView deleteButton,
      android.widget.ImageView emptyImage,
      android.widget.TextView emptyText,
      androidx.constraintlayout.widget.ConstraintLayout expandedPanel,
      androidx.recyclerview.widget.RecyclerView gridList,
      android.widget.TextView keepButton,
      androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout,
      android.view.View selectionBar,
      android.widget.TextView sheetTitle,
      android.widget.TextView submitButton,
      android.widget.TextView undoButton) {
    // Java requires this call before any field assignment; the view fields are set only after the
    // base is built.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationMask = animationMask;
    this.animationText = animationText;
    this.animationView = animationView;
    this.backButton = backButton;
    this.bottomSheet = bottomSheet;
    this.cardList = cardList;
    this.closeSheetText = closeSheetText;
    this.collapsedPanel = collapsedPanel;
    this.deleteButton = deleteButton;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.expandedPanel = expandedPanel;
    this.gridList = gridList;
    this.keepButton = keepButton;
    this.rootLayout = rootLayout;
    this.selectionBar = selectionBar;
    this.sheetTitle = sheetTitle;
    this.submitButton = submitButton;
    this.undoButton = undoButton;
  }
}
