package app.ui.util

import app.entry.viewmodel.EntryRepository
import com.galnotix.database.GalleryDatabase

/** The recycle-bin store shared by the cleanup tasks and screens: one repository over the gallery database's dao. */
object CacheDatabase {
    private val repository by lazy { EntryRepository(GalleryDatabase.database.galleryDao()) }

    @JvmStatic
    fun getInstance(): EntryRepository = repository
}
