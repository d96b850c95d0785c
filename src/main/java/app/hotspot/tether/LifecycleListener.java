/*
 * Contract with two callbacks that subclasses implement for showing and hiding.
 */
package app.hotspot.tether;

public abstract class LifecycleListener {
    public abstract void onShow();

    public abstract void onHide();
}
