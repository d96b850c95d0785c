/*
 * Contract for a host tied to an Activity, with attachment checked against an untyped context
 * object.
 */
package app.widget.container;

import android.app.Activity;
import android.view.ViewGroup;

public interface ActivityHost {

    void attach(Object context);

    void close();

    boolean isAttached(Object context);

    Activity getActivity();

    ViewGroup getParent();
}
