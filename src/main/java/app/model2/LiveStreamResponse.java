package app.model2;

import app.sdk.feed.data.net.base.ChartViewModel;

/** The answer to an action on an item (digg, bury, action log): whether the action already existed and the new counts. */
public class LiveStreamResponse extends ChartViewModel<Object> {
    public String actionExist;
    public int diggCount;
    public int buryCount;

    public String getActionExist() {
        return actionExist;
    }

    public void setActionExist(String actionExist) {
        this.actionExist = actionExist;
    }

    public int getDiggCount() {
        return diggCount;
    }

    public void setDiggCount(int diggCount) {
        this.diggCount = diggCount;
    }

    public int getBuryCount() {
        return buryCount;
    }

    public void setBuryCount(int buryCount) {
        this.buryCount = buryCount;
    }
}
