package ad.cpu.feed

/** A tab of the feed API's tab list: listed when [isSuccess], shown as [name], fetched by [code]. */
class ApiStatus(val name: String = "", val code: String = "", val isSuccess: Boolean = false)
