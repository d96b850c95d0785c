/*
 * Exposes activity lifecycle tracking as read-only queries, plus a LiveData stream that observers
 * can follow as the resumed count changes.
 */
package app.monitor.core;

import android.app.Activity;

public interface ActivityStateProvider {

    Activity getActivity();

    long getLastPausedTime();

    int getCreatedCount();

    int getResumedCount();

    boolean isForeground();
    int getTrackedActivityCount();

    androidx.lifecycle.LiveData<Integer> getResumedCountData();
}
