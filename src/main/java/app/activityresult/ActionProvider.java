package app.activityresult;

/** The target of an action route: it does its work for the request and puts what it found in the task. */
public interface ActionProvider {
    void perform(MediaRequest request, FragmentTask task);
}
