/*
 * Empty interface with no members; Controller.setObserver takes an implementation.
 */
package app.abr.config;

public interface Observer2 {
}
