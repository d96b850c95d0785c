package app.monitor.core;

import android.app.Activity;

public interface ActivityStateProvider {

    Activity getActivity();

    long getTimestamp();

    int getCount();

    int getVersion();

    boolean isActive();
    int getMode();

    androidx.lifecycle.LiveData<Integer> getCountLiveData();
}
