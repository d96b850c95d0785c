/*
 * Contract for a processor with a priority that prepares and maps one HotspotConfig to another.
 */
package app.hotspot.tether;

public abstract class TaskProcessor {
    public abstract int getPriority();

    public abstract HotspotManager.HotspotConfig transform(HotspotManager.HotspotConfig input);

    public abstract void prepare();
}
