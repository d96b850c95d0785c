package app.activityresult;

import java.util.HashMap;
import java.util.Map;

import app.util2.Logger;

/** The route requests still open; a request ends here, with the state it ended in. */
public class LifecycleRequestTracker {
    private static final Map<String, FragmentTask> held = new HashMap<>();

    static synchronized void hold(MediaRequest request, FragmentTask task) {
        held.put(request.getRequestId(), task);
    }

    /** Ends the request in the given state: a held one is let go. */
    public static synchronized void complete(MediaRequest request, String state) {
        Logger.getInstance().debug(state);
        held.remove(request.getRequestId());
    }
}
