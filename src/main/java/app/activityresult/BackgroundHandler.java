package app.activityresult;

/** Keeps a held request open after its target has opened: the target completes it later. */
public class BackgroundHandler {

    public static void scheduleDelayed(MediaRequest request, FragmentTask task) {
        LifecycleRequestTracker.hold(request, task);
    }
}
