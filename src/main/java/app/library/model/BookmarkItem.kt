package app.library.model

/**
 * A stored media/file entry (a picture, video or cached file): where it is, what it is, and its list state.
 * Callers build it from the media store (id, name, title, size, display name, date, folder, MIME type) or
 * from a scan (key, name, path, type).
 */
class BookmarkItem(
    var key: Long = 0L,
    var uri: String? = null,
    var name: String? = null,
    var title: String? = null,
    path: String? = null,
    var type: Int = 0,
    var id: Long? = null,
    var itemHeadline: String? = null,
    var originLink: String? = null,
    var itemSize: Long = 0L,
    var category_title: String? = null,
    var ffdi: String? = null,
    var itemGuid: String? = null,
    var fileSize: Long = 0L,
    var displayName: String? = null,
    var timestamp: Long = 0L,
    var groupName: String? = null,
    var fileType: String? = null,
) {
    private val pathValue = path
    var isSelected = false
    /** Whether the list shows its "new" badge. */
    var isNew = false

    /** The file's path: the one given, else the media store's data column (kept as link or name). */
    val path: String? get() = pathValue ?: originLink ?: name
    val imageUrl: String? get() = path
    val subtitle: String? get() = itemHeadline ?: path

    /** The stored item's value, the key its folder's pages load by (id or key could be meant: the nullable id, as its reader tests it). */
    val value: Long? get() = id
    fun filePath(): String? = path
    fun fileId(): Long? = id ?: key
    fun size(): Long = if (fileSize > 0) fileSize else itemSize
    fun mime(): String = fileType ?: category_title ?: ""
    fun isImage(): Boolean = mime().startsWith("image")
    fun isVideo(): Boolean = mime().startsWith("video")
    /** Whether the path names a folder / a file on disk; names starting with a dot are hidden. */
    val isDirectory: Boolean get() = path?.let { java.io.File(it).isDirectory } == true
    val isFile: Boolean get() = path?.let { java.io.File(it).isFile } == true
    fun isShowHidden(): Boolean = path?.substringAfterLast('/')?.startsWith(".") == true
    /** What selecting it adds to the total: its size. */
    val price: Long get() = size()
}

typealias Tag = BookmarkItem
