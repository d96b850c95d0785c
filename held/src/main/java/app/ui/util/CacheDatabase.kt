package app.ui.util

import app.entry.viewmodel.EntryRepository
import com.galnotix.database.GalleryDatabase

/** The recycle bin's repository over the gallery database, one for the app. */
object CacheDatabase {
    private val repository by lazy { EntryRepository(GalleryDatabase.database.galleryDao()) }

    @JvmStatic
    fun getInstance(): EntryRepository = repository
}
