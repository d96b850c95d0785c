/*
 * Webview config whose precreate flag is fixed at construction. The TT webview question is
 * answered by a shared singleton that asks TTWebViewHelper afresh on every call. As a result,
 * readiness can change after the config is built without creating a new config.
 */
package app.alvenix.webview;

import com.bytedance.pangrowthsdk.luckycat.api.basic.ITTWebviewV2;
import com.bytedance.pangrowthsdk.luckycat.api.basic.IWebviewConfig;

public final class PrecreateWebviewConfig implements IWebviewConfig {
  public final boolean precreate;

  public PrecreateWebviewConfig(boolean precreate) {
    this.precreate = precreate;
  }

  @Override
  public ITTWebviewV2 isTTwebview() {
    return PrecreateWebviewConfig.TTWebviewSingleton.INSTANCE;
  }

  @Override
  public boolean isNeedPrecreate() {
    return this.precreate;
  }

  public static final class TTWebviewSingleton implements ITTWebviewV2 {
    public static final PrecreateWebviewConfig.TTWebviewSingleton INSTANCE = new PrecreateWebviewConfig.TTWebviewSingleton();

    @Override
    public final boolean isTTwebview() {
      // Nothing is cached here; each call reflects the helper's current readiness.
      return TTWebViewHelper.instance.isTTWebViewReady();
    }
  }
}
