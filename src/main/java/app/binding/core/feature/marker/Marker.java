/*
 * Member-free interface, so a class implementing it gains a type tag and no behaviour.
 */
package app.binding.core.feature.marker;

public interface Marker {
}
