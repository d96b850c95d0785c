package app.model2;

import java.util.ArrayList;
import java.util.List;

import app.sdk.feed.data.net.base.ChartViewModel;

/** The answer to submitting invalid favorites: how many were cleaned, how many failed and which. */
public class SubmitResult extends ChartViewModel<Object> {
    public int failCount;
    public int cleanCount;
    public final List<Long> failGroupIds = new ArrayList<>();

    public void setFailCount(int failCount) { this.failCount = failCount; }

    public void setCleanCount(int cleanCount) { this.cleanCount = cleanCount; }

    public void addFailGroupId(Long groupId) { failGroupIds.add(groupId); }
}
