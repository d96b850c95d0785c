/*
 * Describes an item by an id of any object type plus a title string.
 */
package app.binding.core.model;

public interface Identifiable {
    Object getId();
    String getTitle();
}
