/*
 * Describes an item through index, name, description, type, count and tag accessors.
 */
package app.binding.core.model;

public interface ItemInfo {
    int getIndex();
    String getName();
    String getDescription();

    int getType();
    int getCount();

    String getTag();
}
