/*
 * Handles a tap on the default pendant. When the reward task is done it shows a fixed daily-limit
 * tip; otherwise it reads the numeric pendant type from s and shows the article or video tip for
 * it.
 */
package app.dp.pendant;

import android.view.View;

import com.bytedance.pangrowthsdk.luckycat.api.IPangrowthDefaultPendantClickListener;

import app.logging2.AppLogger;

public class DefaultPendantClickListener implements IPangrowthDefaultPendantClickListener {
    @Override
    public void clickPendantDefault(String s, View view, boolean b, String s1) {
        AppLogger.infoLegacy("defaultClick","click:"+PendantUtils.isTaskDone() + " sc:" + s);
        if (PendantUtils.isTaskDone()) {
            PendantUtils.showTips(
                    "今日奖励已达上限，\n明日继续赚钱", view);
        } else {
            try {
                // A non-numeric s throws here and lands in the catch, which only logs a warning
                // and shows no tip; e.g. "1011" gives the article tip and "1002" the video tip.
                int type = Integer.parseInt(s);
                String tm = PendantUtils.getTipForType(type);
                AppLogger.infoLegacy("defaultClick","tm:"+ tm);
                PendantUtils.showTips(tm,view);
            } catch (Exception e) {
                AppLogger.warnLegacy("defaultCLick","e:"+ e.getMessage());
            }
        }
    }
}
