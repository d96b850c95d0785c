package app.cache.core.common.db.task

/** An item of the task stream that the location requests keep subscribed to; its content is not read. */
class AdTask
