/*
 * Writes and reads WorkEntry rows through a Room database, switching each call to Dispatchers.IO
 * so suspend callers never block their own thread on disk work.
 */
package app.data.db

import androidx.room.Room
import app.ui.base6.AppHolder
import com.galnotix.database.WorkLogDatabase
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Logger {

    /**
     * Built on first access; Kotlin's default lazy is synchronized, so racing first calls create
     * one instance.
     */
    private val databaseLazy = lazy {

        // A schema version without a migration drops and recreates tables, losing stored entries.
        Room.databaseBuilder(
            AppHolder.application,
            WorkLogDatabase::class.java,
            StringDecoder.decode(byteArrayOf(), 24)
        )
            .enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration()
            .build()
    }

    private val database: WorkLogDatabase
        get() = databaseLazy.value

    suspend fun insertWork(work: WorkEntry): Unit = withContext(Dispatchers.IO) {
        database.workDao().insert(work)
    }

    suspend fun queryPage(page: Int, pageSize: Int): List<WorkEntry> =
        withContext(Dispatchers.IO) {
            database.workDao().getRecent(page * pageSize)
        }

    suspend fun loadLatest(): WorkEntry =
        withContext(Dispatchers.IO) {
            database.workDao().getLatest()
        }
}
