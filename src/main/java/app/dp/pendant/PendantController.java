/*
 * Creates red-package pendant views and turns their window-focus changes into PendantCallback
 * calls. createPendantView attaches a focus listener that forwards to handleWindowFocus with the
 * type the view was created for. Gaining focus always reports the state; for article (1011) and
 * video (1002) pendants it also stops the running task and passes on a positive countdown. Losing
 * focus dismisses the pendant or disables it through the same callback.
 */
package app.dp.pendant;

import android.content.Context;
import android.view.View;

import com.bytedance.pangrowthsdk.luckycat.api.RedPackageSDK;
import com.bytedance.pangrowthsdk.luckycat.api.pendant.IRedPackagePendantView;
import com.bytedance.pangrowthsdk.luckycat.api.pendant.IRedPackagePendantWindowFocusListener;
import com.bytedance.ug.product.luckycat.api.LuckyCatToBSDK;

import app.logging2.AppLogger;

public class PendantController {
    public PendantCallback callback;

    public PendantController(PendantCallback callback) {
        this.callback = callback;
    }

    public View createPendantView(Context context, final int type) {
        final View view;

        // Returns null when the gold pendant is off, so callers must handle a missing view.
        if (!LuckyCatToBSDK.getIsGoldPendant()) return null;

        final IRedPackagePendantView pendantView = RedPackageSDK.createPendantView(context, String.valueOf(type));
        view = (View) pendantView;

        pendantView.setWindowFocusChangedListener(new IRedPackagePendantWindowFocusListener() {
            @Override
            public void onWindowFocusChanged(final boolean hasFocus) {
                AppLogger.infoLegacy("PendantRedView", "onWindowFocusChanged:" + type);
                handleWindowFocus(hasFocus, type, pendantView, context);
            }
        });

        return view;
    }

    public final void handleWindowFocus(boolean hasFocus, int type, IRedPackagePendantView pendantView, Context context) {
        if (hasFocus) {
            callback.onStateChanged(type);
            if (type == 1011) {
                int ad_duration_sec = RedPackageSDK.getArticleNotifyDuration();
                // A non-positive duration returns before stopTask and leaves the task running;
                // e.g. a value of 30 stops the task and calls onDurationReady(30, 1011).
                if (ad_duration_sec <= 0) return;
                PendantUtils.stopTask("windowFocus");
                callback.onDurationReady(ad_duration_sec, type);
            } else if (type == 1002) {//视频红包的倒计时    type:1002
                int ad_duration_sec = RedPackageSDK.getVideoNotifyDuration();//获取倒计时时间
                if (ad_duration_sec <= 0) return;
                PendantUtils.stopTask("windowFocus");
                callback.onDurationReady(ad_duration_sec, type);
            }
        } else {// 失去焦点
            if (type == 1011) {
                callback.dismiss();
            } else if (type == 1002) {
                callback.dismiss();
            } else {
                // Disables the pendant only when both this view and the callback's current pendant
                // are 1021; any other type is ignored on focus loss.
                if (callback.getPendantType() == 1021 && type == 1021) {
                    callback.setPendantEnabled(false);
                }
            }
        }
    }

}
