/*
 * Lets callers such as the ad loading methods obtain an Activity through a single getter.
 */
package app.ads;

import android.app.Activity;

public interface ActivityHolder {
    Activity getActivity();
}
