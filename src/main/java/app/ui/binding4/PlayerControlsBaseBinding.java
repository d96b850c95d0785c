/*
 * Holds ten view references for the R.layout.k_f layout and offers static factories that either
 * inflate that layout or bind an already inflated view. Each factory returns the result cast to
 * this abstract type. Each overload without a component argument forwards to its deprecated
 * counterpart, using DataBindingUtil.getDefaultComponent() as the component. Concrete subclasses
 * locate the views and pass them to the constructor.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ginkgo.android.R;

public abstract class PlayerControlsBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final AppCompatButton playButton;
    @NonNull
    public final AppCompatTextView durationText;
    @NonNull
    public final AppCompatTextView elapsedText;

    @NonNull
    public final AppCompatImageButton stopButton;
    @NonNull
    public final AppCompatImageButton prevButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final AppCompatSeekBar progressBar;
    @NonNull
    public final RecyclerView playlistView;

    /**
     * The parameter order differs from the field declaration order, so subclasses must pass the
     * views in this constructor order, as PlayerControlsBinding2 does with its bindings array.
     */
    public PlayerControlsBaseBinding(Object object, View view, int localFieldCount, AppCompatButton nextButton, AppCompatButton playButton, AppCompatTextView titleText, LinearLayout controlsLayout, AppCompatImageButton prevButton, AppCompatImageButton stopButton, RecyclerView playlistView, AppCompatSeekBar progressBar, AppCompatTextView elapsedText, AppCompatTextView durationText) {
        // localFieldCount is the number of observed local fields the subclass tracks.
        super(object, view, localFieldCount);
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.titleText = titleText;
        this.controlsLayout = controlsLayout;
        this.prevButton = prevButton;
        this.stopButton = stopButton;
        this.playlistView = playlistView;
        this.progressBar = progressBar;
        this.elapsedText = elapsedText;
        this.durationText = durationText;
    }

    @NonNull
    public static PlayerControlsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the inflated root is added to parent; with a null parent,
        // nothing is attached.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayerControlsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates R.layout.k_f through the data binding library and casts the result, so the
        // layout must map to a subclass of this type.
        return (PlayerControlsBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.k_f, parent, attachToParent, component);
    }

    @NonNull
    public static PlayerControlsBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, which defers to the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayerControlsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller has to add the returned root
        // to a container.
        return (PlayerControlsBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.k_f, (ViewGroup) null, false, component);
    }

    public static PlayerControlsBaseBinding bind(@NonNull View view) {
        // Uses the default component and otherwise works like the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayerControlsBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already exists instead of inflating one, and the view must come from
        // R.layout.k_f for the cast to hold.
        return (PlayerControlsBaseBinding) ViewDataBinding.bind(component, view, R.layout.k_f);
    }
}
