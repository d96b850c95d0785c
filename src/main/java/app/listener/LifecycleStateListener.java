/*
 * Callback that receives each lifecycle event together with the owner that emitted it.
 */
package app.listener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public interface LifecycleStateListener {
  void onStateChanged(LifecycleOwner owner, Lifecycle.Event event);
}
