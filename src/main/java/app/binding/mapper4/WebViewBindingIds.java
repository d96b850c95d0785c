/*
 * Holds one view id as a constant that other code can reference.
 */
package app.binding.mapper4;

import com.ginkgo.android.R;

public final class WebViewBindingIds {
  public static final int viewId = R.id.f8e;
}
