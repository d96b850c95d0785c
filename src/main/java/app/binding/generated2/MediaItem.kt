/*
 * Data holder for one media file; duration -1 means not read.
 */
package app.binding.generated2

import android.net.Uri

data class MediaItem(val name:String,val path:String,val uri:Uri,val size:Long,val duration:Long = -1,val contentUri: Uri? = null,var scale:Float = 1f)
