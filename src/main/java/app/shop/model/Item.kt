package app.shop.model

/** A message/chapter row: type, title, icon link, when it was updated, its retry count and selection. */
class Item(
    var type: Int = 0,
    var title: String = "",
    var icon: String? = null,
    var updateTime: Long = 0L,
) {
    var retryCount = 0
    var isSelected = false
}

/** One load of rows. */
class ItemList(val items: List<Item>?)
