/*
 * Holds final references to a list item's recycler view, action row and title text. The subclass
 * constructor sets them once, after the base ViewDataBinding is initialised with the root and
 * binding component.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavia.jojyij.ActionRowView;

public abstract class BaseListItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ActionRowView actionRow;

  @NonNull
  public final TextView titleText;

  protected BaseListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ActionRowView actionRow, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.actionRow = actionRow;
    this.titleText = titleText;
  }
}
