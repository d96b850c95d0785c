/*
 * Declares five views for a rank layout: an ImageView named icon, three TextViews (title, rank and
 * value) and a plain View named noRank. RankBindingImpl passes them in this order, and the
 * constructor keeps each in a public final field that is set once.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RankBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView rank;

  @NonNull
  public final android.view.View noRank;

  @NonNull
  public final android.widget.TextView value;

  /**
   * The three TextView arguments share one type, so their order here must match the Impl's slot
   * order (2, 3 and 5) or the fields would silently swap.
   */
  protected RankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon,
      android.widget.TextView title,
      android.widget.TextView rank,
      android.view.View noRank,
      android.widget.TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.rank = rank;
    this.noRank = noRank;
    this.value = value;
  }
}
