/*
 * Data holder for a directory of media items and its cover.
 */
package app.binding.generated2

data class MediaFolder(val name:String,val path:String,val items:ArrayList<MediaItem>,val cover:MediaItem)
