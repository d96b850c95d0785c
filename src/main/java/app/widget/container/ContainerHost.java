/*
 * Closeable container contract with an attachment check against an ActivityHost.
 */
package app.widget.container;

public interface ContainerHost {

    void close();

    boolean isAttached(ActivityHost host);
}
