package app.page.controller

/** A page result: the [Route] value with the event it came with. */
typealias PageResult<T> = Route<T>
