/*
 * Declares no members, so implementing it adds nothing but the type itself.
 */
package app.binding.core.feature.contract;

public interface Marker {
}
