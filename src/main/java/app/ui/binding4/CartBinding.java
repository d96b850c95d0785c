/*
 * Gives typed access to a cart screen's fourteen id'd views, and carries one bindable view model
 * typed as a plain Object. The views include seven views named as buttons, four recycler views, an
 * empty view, a placeholder and a title bar. The view fields are final and set once in the
 * constructor. The view model is stored by the subclass setter and read back through getViewModel.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CartBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View cancelButton;

  @NonNull
  public final android.view.View checkoutButton;

  @NonNull
  public final android.view.View clearButton;

  @NonNull
  public final android.view.View doneButton;

  @NonNull
  public final android.view.View editButton;

  @NonNull
  public final android.view.View emptyView;

  @NonNull
  public final android.view.View enableButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;

  @NonNull
  public final android.view.View openButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView pageList;

  @NonNull
  public final android.view.View placeholderView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView summaryRecycler;

  @NonNull
  public final com.app.splash.TitleBar titleBar;

  /**
   * Typed as Object, so any model can be stored; nothing here checks or casts it, and it stays
   * null until setViewModel is called.
   */
  @Bindable
  protected java.lang.Object viewModel;

  /**
   * The fourteen view parameters arrive in field order and are stored unchanged, so the subclass
   * must cast each slot to the type expected at its position.
   */
  protected CartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View cancelButton,
      android.view.View checkoutButton,
      android.view.View clearButton,
      android.view.View doneButton,
      android.view.View editButton,
      android.view.View emptyView,
      android.view.View enableButton,
      androidx.recyclerview.widget.RecyclerView itemList,
      android.view.View openButton,
      androidx.recyclerview.widget.RecyclerView pageList,
      android.view.View placeholderView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.recyclerview.widget.RecyclerView summaryRecycler,
      com.app.splash.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.checkoutButton = checkoutButton;
    this.clearButton = clearButton;
    this.doneButton = doneButton;
    this.editButton = editButton;
    this.emptyView = emptyView;
    this.enableButton = enableButton;
    this.itemList = itemList;
    this.openButton = openButton;
    this.pageList = pageList;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.summaryRecycler = summaryRecycler;
    this.titleBar = titleBar;
  }

  /**
   * Left to the subclass, which must store the value in viewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    return viewModel;
  }
}
