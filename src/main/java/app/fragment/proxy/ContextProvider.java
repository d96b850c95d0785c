/*
 * Supplies an Android Context through a single method for implementers to provide.
 */
package app.fragment.proxy;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
