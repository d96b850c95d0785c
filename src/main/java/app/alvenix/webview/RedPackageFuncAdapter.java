/*
 * Adapts the SDK's red package callbacks to an optional AbsRedPackageFunc delegate, falling back
 * to local behaviour where the delegate is null. The button-click and state methods run the
 * superclass first and then the delegate. openSchema uses the delegate instead of the superclass.
 * The pendant listener prefers the delegate's own and otherwise uses a built-in one. The default
 * pendant listener is created lazily and reused. The ad event callback is fixed at construction
 * and may be null. Every override logs whether the relevant collaborator is present.
 */
package app.alvenix.webview;

import android.content.Context;

import com.bytedance.pangrowth.reward.api.AbsRedPackageFunc;
import com.bytedance.pangrowthsdk.luckycat.api.IPangrowthDefaultPendantClickListener;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsExcitingAdEventCallback;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsRedPackageCustomFunc;
import com.bytedance.pangrowthsdk.luckycat.api.basic.IPangrowthPendantClickListener;
import com.bytedance.pangrowthsdk.luckycat.api.mode.DpSDKClickType;
import com.bytedance.ug.sdk.luckycat.api.LuckyCatSDK;
import com.bytedance.ug.sdk.luckycat.api.model.SchemaModel;

import java.util.Map;

import app.logging2.AppLogger;
import app.dp.pendant.DefaultPendantClickListener;

public class RedPackageFuncAdapter extends AbsRedPackageCustomFunc {
  public AbsRedPackageFunc delegate;
  public DefaultPendantClickListener defaultPendantListener;
  public AbsExcitingAdEventCallback adEventCallback;

  /**
   * Fallback used when no delegate listener exists: it opens a LuckyCat schema with page type 2
   * and bars hidden, and always returns true to report the click as handled.
   */
  public IPangrowthPendantClickListener pendantClickListener = new IPangrowthPendantClickListener() {
    @Override
    public boolean onPangrowthPendantClick(Context context, boolean isDefault) {
      LuckyCatSDK.openSchema(context, new SchemaModel.Builder().setPageType(2)
          .setHideBar(true).setHideStatusBar(true).setNeedEncode(true).build());
      return true;
    }
  };

  public RedPackageFuncAdapter(AbsRedPackageFunc delegate, AbsExcitingAdEventCallback excitingAdEventCallback) {
    this.delegate = delegate;
    adEventCallback = excitingAdEventCallback;
  }

  @Override
  public void clickDPButton(Context context, DpSDKClickType solveVikClickType, Map<String, String> map) {
    // The base implementation always runs, even when a delegate also handles the click.
    super.clickDPButton(context, solveVikClickType, map);
    AppLogger.infoLegacy("funcAdapter", "clickDPButton?" + (delegate != null));
    if (delegate != null) delegate.clickDPButton(context, solveVikClickType, map);
  }

  @Override
  public void clickMicroAppButton(Context context, String schema) {
    super.clickMicroAppButton(context, schema);
    AppLogger.infoLegacy("funcAdapter", "clickMicroAppButton?" + (delegate != null) + " schema:" + schema);
    if (delegate != null) delegate.clickMicroAppButton(context, schema);
  }

  @Override
  public AbsExcitingAdEventCallback excitingAdEventCallbackProvider() {
    AppLogger.infoLegacy("funcAdapter", "mAdCallback?" + (adEventCallback != null));
    return adEventCallback;
  }

  @Override
  public boolean openSchema(Context context, String schema) {
    AppLogger.infoLegacy("funcAdapter", "openSchema?" + (delegate != null));
    // Unlike the click methods, a present delegate replaces the superclass result entirely.
    if (delegate != null) return delegate.openSchema(context, schema);
    return super.openSchema(context, schema);
  }

  @Override
  public IPangrowthPendantClickListener pendantClickListenerProvider() {
    AppLogger.infoLegacy("funcAdapter", "ClickListener?" + (delegate != null));
    // A null delegate, or a delegate whose provider yields null, leads to the built-in listener;
    // otherwise the delegate's provider is called a second time for the returned value.
    if (delegate != null && delegate.pendantClickListenerProvider() != null) {
      return delegate.pendantClickListenerProvider();
    } else {
      return pendantClickListener;
    }
  }

  @Override
  public IPangrowthDefaultPendantClickListener pendantDefaultClickListenerProvider() {
    AppLogger.infoLegacy("funcAdapter", "DefaultListener?" + (defaultPendantListener != null));
    // Created on the first call and reused afterwards; the check is not synchronized.
    if (defaultPendantListener == null) {
      defaultPendantListener = new DefaultPendantClickListener();
    }
    return defaultPendantListener;
  }

  @Override
  public void updateRedPackageState(boolean enable) {
    super.updateRedPackageState(enable);
    AppLogger.infoLegacy("funcAdapter", "updateRedPackageState?" + (delegate != null));
    if (delegate != null) delegate.updateRedPackageState(enable);
  }
}
