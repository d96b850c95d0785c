/*
 * Static helpers over the red-package SDK: showing and hiding pendant tips, starting, stopping and
 * querying the reward task, and choosing tip text by pendant type. The ad listeners, the click
 * listener and PendantController all reach the task through these methods.
 */
package app.dp.pendant;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.pangrowth.dpsdk.a;
import com.bytedance.pangrowthsdk.luckycat.api.RedPackageSDK;
import com.bytedance.pangrowthsdk.luckycat.api.pendant.IRedPackagePendantView;

import app.logging2.AppLogger;

public class PendantUtils {

    /**
     * Shown for article-type pendants (see isPendantType); it is public and mutable, so callers
     * may replace it.
     */
    public static String articleTip ="读文章看视频\n才能赚钱哦";

    /**
     * Shown for every type that isPendantType rejects.
     */
    public static String videoTip ="观看视频开始赚钱";

    /**
     * Looks for the pendant view at most two FrameLayout levels deep, always through the first
     * child, and shows the tip for 3000 ms. An empty FrameLayout gives a null child, which falls
     * through to the "install 6" log; a view of any other type is skipped without logging.
     */
    public static void showTips(String text, View pendant) {
        if (pendant == null) {
            AppLogger.infoLegacy("dpu","view==null");
            return;
        }

        if (pendant instanceof IRedPackagePendantView) {
            AppLogger.infoLegacy("dpu","install 1");
            ((IRedPackagePendantView) pendant).showTips(text, 3000);
        } else if (pendant instanceof FrameLayout) {
            View tpView = ((FrameLayout) pendant).getChildAt(0);
            if (tpView instanceof IRedPackagePendantView) {
                AppLogger.infoLegacy("dpu","install 2");
                ((IRedPackagePendantView) tpView).showTips(text, 3000);
            } else if (tpView instanceof FrameLayout) {
                AppLogger.infoLegacy("dpu","install 3");
                View tpView3= ((FrameLayout) tpView).getChildAt(0);
                if (tpView3 instanceof IRedPackagePendantView) {
                    AppLogger.infoLegacy("dpu","install 4");
                    ((IRedPackagePendantView) tpView3).showTips(text, 3000);
                }else {
                    AppLogger.infoLegacy("dpu","install 5");
                }
            } else {
                AppLogger.infoLegacy("dpu","install 6");
            }
        }
    }



    /**
     * Uses the same lookup as showTips but logs nothing, and a null view just matches neither
     * branch.
     */
    public static void hideTips( View pendant) {
        if (pendant instanceof IRedPackagePendantView) {
            ((IRedPackagePendantView) pendant).hideTips();
        } else if (pendant instanceof FrameLayout) {
            View tpView = ((FrameLayout) pendant).getChildAt(0);
            if (tpView instanceof IRedPackagePendantView) {
                ((IRedPackagePendantView) tpView).hideTips();
            } else if (tpView instanceof FrameLayout) {
                View tpView3= ((FrameLayout) tpView).getChildAt(0);
                if (tpView3 instanceof IRedPackagePendantView) {
                    ((IRedPackagePendantView) tpView3).hideTips();
                }
            }

        }
    }

    public static void cancelTask() {
        a.oOOoO0o.oo000ooO();
    }

    public static boolean isTaskDone() {
        return RedPackageSDK.isTaskDone();
    }

    public static void setTaskState(boolean finished) {
        a.oOOoO0o.o000000o(finished);
    }
    /**
     * e.g. 1021 returns articleTip and 1002 returns videoTip.
     */
    public static String getTipForType(int type) {
        if (isPendantType(type)) {
            return articleTip;
        } else {
            return videoTip;
        }
    }

    /**
     * The from string is logged and then passed to RedPackageSDK.stop, e.g. "windowFocus" from
     * PendantController.
     */
    public static void stopTask(String from) {
        AppLogger.infoLegacy("DPUtils","stop-->" + from);
        RedPackageSDK.stop(from);
    }

    /**
     * Only actions 1001 and 1004 start the task, tagged "adPlay"; any other action does nothing.
     */
    public static void startOnAdEvent(int action) {
        if (action == 1001 || action == 1004) {
            PendantUtils.startTask("adPlay");
        }
    }

    public static void startTask(String from) {
        AppLogger.infoLegacy("DPUtils","start-->" + from);
        RedPackageSDK.start(from);
    }
    public static boolean isPendantType(int pendantType) {
        if (pendantType == 1011
                || pendantType == 1021
                || pendantType == 1022)
            return true;
        return false;
    }

}
