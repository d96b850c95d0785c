/*
 * Exposes a frame layout and the tab and title text views of the news tab layout as public final
 * fields. FragmentNewsTabBinding fills them once through this constructor, after ViewDataBinding
 * has received the root and the observable field count.
 */
package app.binding.dialog.part;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.util.view.AutoStateInsetView;

public abstract class NewsTabBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final TextView titleText;

  /**
   * titleText and tabText arrive in the reverse of their field order. The subclass passes its slot
   * 4 as titleText and its slot 3 as tabText.
   */
  public NewsTabBindingBase(Object bindingComponent, View root, int localFieldCount,
      FrameLayout frameLayout, AutoStateInsetView autoStateInsetView, TextView titleText,
      TextView tabText, View vTitleBg, View tabBg) {
    super(bindingComponent, root, localFieldCount);
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.tabText = tabText;
  }
}
