/*
 * Supplies one String identifier; how it is produced is up to implementers.
 */
package app.tracking.api2;

public interface IdProvider {

    String getIdentifier();
}
