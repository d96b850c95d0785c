/*
 * Holds typed references to a usage screen: nine TextViews, including planButton and the title,
 * summary, usage, remaining, estimate, tier and footer texts, plus two FrameLayouts for an
 * animation and a plan. The subclass resolves them by id and passes them in one call. The last
 * parameter, planContainer, comes after usageText rather than next to the other frame.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUsageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout animationContainer;

  @NonNull
  public final android.widget.TextView detailText;

  @NonNull
  public final android.widget.TextView estimateText;

  @NonNull
  public final android.widget.TextView footerText;

  @NonNull
  public final android.widget.TextView planButton;

  @NonNull
  public final android.widget.TextView remainingText;

  @NonNull
  public final android.widget.TextView summaryText;

  @NonNull
  public final android.widget.TextView tierText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView usageText;

  @NonNull
  public final android.widget.FrameLayout planContainer;

  /**
   * The parameter order matches the cast order in the subclass, slots 1 to 11; swapping two
   * TextView parameters would compile but bind the wrong views.
   */
  protected FragmentUsageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout animationContainer,
      android.widget.TextView detailText,
      android.widget.TextView estimateText,
      android.widget.TextView footerText,
      android.widget.TextView planButton,
      android.widget.TextView remainingText,
      android.widget.TextView summaryText,
      android.widget.TextView tierText,
      android.widget.TextView titleText,
      android.widget.TextView usageText, android.widget.FrameLayout planContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationContainer = animationContainer;
    this.detailText = detailText;
    this.estimateText = estimateText;
    this.footerText = footerText;
    this.planButton = planButton;
    this.remainingText = remainingText;
    this.summaryText = summaryText;
    this.tierText = tierText;
    this.titleText = titleText;
    this.usageText = usageText;
    this.planContainer = planContainer;
  }
}
