/*
 * Builds one Room database on demand and exposes its two DAOs, along with a shared Gson instance
 * and a key-value sub-store. The database is created on the first read of adDao or commonDao, from
 * the application context, with the version 1-to-2 migration registered.
 */
package app.data.store

import android.content.Context
import androidx.room.Room
import app.valderia.db.AdpreDao
import app.valderia.db.EventDao
import app.valderia.db.Migration1To2
import app.codec2.decryptString
import app.runtime.AppContext
import app.storage.kv.CachedKeyValue
import app.storage.kv.KeyValueStore
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.galnotix.database.MainDatabase

object DatabaseProvider {
    val gson: Gson = GsonBuilder().create()
    val sourceFactory: KeyValueStore = CachedKeyValue.getInstance().getSubStore(decryptString(byteArrayOf(), 250))

    /**
     * A `lazy` delegate is synchronized by default, so callers racing on first access still share
     * a single database instance.
     */
    private val database by lazy {
        createDatabase(AppContextWrapper(AppContext.getContext()))
    }

    /**
     * Each read asks the database for the DAO again instead of keeping it in a field.
     */
    val adDao: AdpreDao get() = database.adDao()
    val commonDao: EventDao get() = database.commonDao()

    private fun createDatabase(context: Context): MainDatabase {
        return Room.databaseBuilder(context, MainDatabase::class.java, decryptString(byteArrayOf(), 50)).addMigrations(Migration1To2()).build()
    }
}
