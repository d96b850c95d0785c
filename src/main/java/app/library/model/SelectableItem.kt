package app.library.model

/** A list entry that can be selected. */
class SelectableItem(val item: BookmarkItem) {
    var isSelected: Boolean
        get() = item.isSelected
        set(value) { item.isSelected = value }
}
