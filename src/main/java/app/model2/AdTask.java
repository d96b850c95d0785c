/*
 * TaskInfo model whose count also decides whether it is empty.
 */
package app.model2;

import app.sdk.feed.data.net.base.ChartViewModel;
import app.sdk.feed.data.net.item.TaskInfo;

public class AdTask extends ChartViewModel<TaskInfo> {
    public int getCount() {
        return count;
    }

    /**
     * Both conditions must hold, so a model with no data but a count of 3 still reports false.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && count == 0L;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int count;
}
