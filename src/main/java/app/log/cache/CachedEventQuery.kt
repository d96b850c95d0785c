package app.log.cache

import app.cache.dao.UserEntity

/** Looks up an event's user row once per upload batch (rows of one user share it). */
class CachedEventQuery {
    private val users = HashMap<Int, UserEntity?>()

    fun query(userId: Int): UserEntity? = users.getOrPut(userId) { DatabaseHolder.getUserDao().findById(userId) }
}
