/*
 * Public final class that declares no fields or methods.
 */
package app.reader.shelf.marker;

public final class Marker {
}
