/*
 * Exposes the views of layout R.layout.lyl as public final fields: a FrameLayout, two ImageViews,
 * two ConstraintLayouts, a TextView, a WebView, a ProgressBar and the nested ItemCardBinding of an
 * included layout. It creates the binding either by inflating that layout or by binding an
 * existing root. The factories without a component argument forward
 * DataBindingUtil.getDefaultComponent() to deprecated WithComponent variants, which hand the
 * layout id to ViewDataBinding.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class WebPageBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout container;
    /**
     * A binding object rather than a view, so the included layout's views are reached through this
     * binding's own fields.
     */
    @NonNull
    public final app.ui.databinding2.ItemCardBinding statusView;
    @NonNull
    public final android.widget.ImageView primaryImage;
    @NonNull
    public final android.widget.ImageView secondaryImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final android.widget.ProgressBar loadingBar;


    /**
     * Nine values follow the three ViewDataBinding arguments and are stored exactly as given. The
     * two ImageView and the two ConstraintLayout parameters share types, so swapping either pair
     * in a caller compiles but binds the wrong views.
     */
    public WebPageBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , app.ui.databinding2.ItemCardBinding statusView
        , android.widget.ImageView primaryImage
        , android.widget.ImageView secondaryImage
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView messageText
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , android.webkit.WebView webView
        , android.widget.ProgressBar loadingBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.statusView = statusView;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.footerLayout = footerLayout;
        this.webView = webView;
        this.loadingBar = loadingBar;
    }



    /**
     * The view must be the root of an R.layout.lyl tree; the default component is used.
     */
    public static WebPageBinding2 bindView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WebPageBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false returns the root detached and without layout params from a
        // parent.
        return (WebPageBinding2)ViewDataBinding.inflateInternal(inflater,
            R.layout.lyl, null, false, component);
    }

    @NonNull
    public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WebPageBinding2 bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for the view, so a view from another layout does not yield this
        // type.
        return (WebPageBinding2)bind(component, view, R.layout.lyl);
    }

    @Deprecated
    @NonNull
    public static WebPageBinding2 inflateInGroupWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (WebPageBinding2)ViewDataBinding.inflateInternal(inflater,
            R.layout.lyl, viewGroup, attachToParent, component);
    }
    /**
     * With attachToParent true the inflated root is added to viewGroup immediately; with false,
     * viewGroup only supplies layout params.
     */
    @NonNull
    public static WebPageBinding2 inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateInGroupWithComponent(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
