/*
 * Declares the onboarding dialog's binding with eight views as public final fields, and an inflate
 * method that inflates onboarding_dialog itself and builds OnboardingDialogBindingImpl directly
 * with a null binding component.
 */
package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ginkgo.android.R;

/** Binding of the onboarding dialog's layout (onboarding_dialog): its two steps and their buttons. */
public abstract class OnboardingDialogBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers reach only View methods on the buttons and step views without
   * a cast.
   */
  @NonNull public final View closeButton;
  @NonNull public final View continueButton;
  @NonNull public final View advanceButton;
  @NonNull public final TextView bodyText;
  @NonNull public final View stepOneView;
  @NonNull public final View stepTwoView;
  @NonNull public final TextView titleText;
  @NonNull public final LottieAnimationView animation;

  protected OnboardingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, View closeButton,
      View continueButton, View advanceButton, TextView bodyText, View stepOneView, View stepTwoView,
      TextView titleText, LottieAnimationView animation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.advanceButton = advanceButton;
    this.bodyText = bodyText;
    this.stepOneView = stepOneView;
    this.stepTwoView = stepTwoView;
    this.titleText = titleText;
    this.animation = animation;
  }

  @NonNull
  public static OnboardingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Always inflates unattached, using root only for layout params, so the binding is built
    // before the view is added anywhere.
    View view = inflater.inflate(R.layout.onboarding_dialog, root, false);
    OnboardingDialogBinding binding = new OnboardingDialogBindingImpl(null, view);
    // Adds the view only when asked and a root exists: inflate(inflater, null, true) returns a
    // binding whose view has no parent.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return binding;
  }
}
