/*
 * Callback with separate hooks for an added and a removed object.
 */
package app.listener;

public interface ValueListener {
  void onAdded(Object obj);

  void onRemoved(Object obj);
}
