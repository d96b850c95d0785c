package app.wallpaper.model

/***==模型**/
data class RequestEntity(val tag: String, val size: Int, val list: List<String>)
