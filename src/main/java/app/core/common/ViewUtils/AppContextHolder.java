/*
 * Holds the views of the browser_page layout, namely its web view and its open button, which are
 * looked up by id, along with an AssetListFragment as view model. The view model is kept only
 * through setViewModel and getViewModel. setVariable accepts no variable, and executeBindings,
 * invalidateAll and onFieldChange do nothing, so no layout expression ever runs. inflate builds an
 * instance from a LayoutInflater.
 */
package app.core.common.ViewUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.browser.web.common.page.AssetListFragment;
import com.ginkgo.android.R;

/** Binding of layout browser_page: the page's web view and the button that loads its URL again; variable viewModel. */
public final class AppContextHolder extends ViewDataBinding {
  @NonNull public final WebView webView;
  @NonNull public final View openButton;
  @Nullable private AssetListFragment viewModel;

  private AppContextHolder(@NonNull View rootView, @NonNull WebView webView, @NonNull View openButton) {
    // Passes no binding component and 0 observed fields, because nothing in this layout is bound
    // by expression.
    super((Object) null, rootView, 0);
    this.webView = webView;
    this.openButton = openButton;
  }

  public void setViewModel(@Nullable AssetListFragment viewModel) {
    this.viewModel = viewModel;
  }

  @Nullable
  public AssetListFragment getViewModel() {
    return viewModel;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static AppContextHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent supplies its layout params; it is added to parent
    // below only when asked.
    View root = inflater.inflate(R.layout.browser_page, parent, false);
    if (attachToParent) parent.addView(root);
    return new AppContextHolder(root, root.findViewById(R.id.web_view), root.findViewById(R.id.open_button));
  }
}
