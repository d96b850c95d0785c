/*
 * Declares an empty marker interface with no methods for types to implement.
 */
package app.main.common;

public interface Marker {}
