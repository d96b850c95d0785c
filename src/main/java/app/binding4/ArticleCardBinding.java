/*
 * Base binding of the article card layout, holding the header and the RecyclerView.
 * ArticleCardBindingImpl supplies both views from the mapped layout.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ArticleCardBinding extends ViewDataBinding {
  @NonNull
  public final app.binding4.HeaderBarBinding header;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected ArticleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View header,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The header view becomes the root of its own binding, which casts it to AppBarLayout.
    this.header = new app.binding4.HeaderBarBinding(_bindingComponent, header);
    this.recyclerView = recyclerView;
  }
}
