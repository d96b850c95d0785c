/*
 * Base for a data binding that holds one WebView as a final field, set once from the view a
 * subclass passes in.
 */
package app.binding.layout2;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractWebBinding
extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  public AbstractWebBinding(Object bindingComponent, View vw,
      int localFieldCount, WebView webView) {
    super(bindingComponent, vw, localFieldCount);
    this.webView = webView;
  }
}
