package app.activityresult;

import android.content.Intent;

/** Who waits on a route request. */
public interface ResultCallback {

    /** Waits on the result of the activity that the route starts. */
    abstract class Callback implements ResultCallback {
        public abstract void onActivityResult(int resultCode, Intent data);
    }
}
