/*
 * Abstract binding that exposes the layout's single WebView as a final public field, stored by the
 * protected constructor from the view a concrete binding passes in.
 */
package app.databinding.web;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WebBindingBase extends ViewDataBinding {
  @NonNull
  public final android.webkit.WebView webView;

  protected WebBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
