/*
 * Empty interface with no members, so a type that implements it gains a tag and no behaviour.
 */
package app.binding.core.contract.marker;

public interface Marker {
}
