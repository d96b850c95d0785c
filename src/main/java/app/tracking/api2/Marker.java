/*
 * Declares no methods, so implementing it only tags a type.
 */
package app.tracking.api2;

public interface Marker {
}
