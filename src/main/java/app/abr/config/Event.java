/*
 * Empty interface with no members; Controller.setEvent takes an implementation.
 */
package app.abr.config;

public interface Event {
}
