package app.activityresult;

/** A check that a route request passes before its target opens; it goes on by calling the request's sink. */
public interface BaseCheck {
    void process(MediaRequest request);

    /** Where a check hands the request on when it has passed. */
    interface ResultSink {
        void onResult();
    }
}
