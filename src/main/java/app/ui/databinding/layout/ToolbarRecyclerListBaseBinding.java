/*
 * Holds a ComponentToolbar and a RecyclerView for ToolbarRecyclerLayoutBinding, which supplies
 * them through the constructor with the toolbar first. It has the same shape as
 * ToolbarRecyclerBaseBinding but is a separate type.
 */
package app.ui.databinding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.base.view.ComponentToolbar;

public abstract class ToolbarRecyclerListBaseBinding extends ViewDataBinding {

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final ComponentToolbar toolbar;

   public ToolbarRecyclerListBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComponentToolbar toolbar, RecyclerView recyclerView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.toolbar = toolbar;
      this.recyclerView = recyclerView;
   }
}
