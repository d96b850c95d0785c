/*
 * Gives one shared access point to the Room database, the I/O dispatcher and the app coroutine
 * scope, all taken from AnalyticsHub's holder. The database is built only on the first DAO
 * request, so the holder must already have a context by then.
 */
package app.log.cache

import android.content.Context
import androidx.room.Room
import app.codec2.decryptString
import app.log.AnalyticsHub
import app.cache.dao.EventDao
import app.cache.dao.Migration1To2
import app.cache.dao.StaticPropDao
import app.cache.dao.UserDao
import com.galnotix.database.AppDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

object DatabaseHolder {
    val instance: DatabaseHolder get() = this
    /**
     * Built once and reused by every DAO getter, so all DAOs share one database instance.
     */
    private val databaseHolder: AppDatabase by lazy {
        buildDatabase(AnalyticsHub.getHolder().context)
    }

    /**
     * Read again on each access rather than stored, so it follows the holder's current lifecycle.
     */
    val ioDispatcher: CoroutineDispatcher get() = AnalyticsHub.getHolder().lifecycle.dispatcher

    fun getAppScope(): CoroutineScope = AnalyticsHub.getHolder().lifecycleScope

    fun getUserDao(): UserDao = getDatabase().userDao()

    val staticPropsDao: StaticPropDao get() = getDatabase().staticPropsDao()

    val eventDao: EventDao get() = getDatabase().eventDao()

    private fun getDatabase(): AppDatabase = databaseHolder

    private fun buildDatabase(context: Context): AppDatabase {
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            decryptString(byteArrayOf(), 48)
        )
            .addMigrations(Migration1To2())
            .build()
    }
}
