/*
 * Abstract holder for a header layout's views. It keeps final references to an ImageView, two
 * LinearLayouts and a TextView, all taken from constructor arguments. A subclass supplies those
 * arguments after casting the slots it mapped from the inflated layout, and callers then read the
 * fields directly.
 */
package app.ui.redpacket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView titleText;

  public ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, LinearLayout leftContainer, LinearLayout rightContainer,
      TextView titleText, TextView helpIcon, View tvLeftRecordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.titleText = titleText;
  }
}
