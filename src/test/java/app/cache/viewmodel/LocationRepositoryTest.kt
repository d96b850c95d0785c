/*
 * Drives the singleton location repository through a failed lookup, a found place and a list load,
 * reading each outcome from its live data and from its update stream.
 */
package app.cache.viewmodel

import app.api.model.LocationInfo
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The location repository: a failed lookup publishes an error and no current location; a found place becomes the current location. */
@RunWith(RobolectricTestRunner::class)
class LocationRepositoryTest {
    @Test fun currentLocationFollowsTheLastLookup() {
        val repo = LocationRepository
        repo.updatePoi(Single.error(RuntimeException("offline")), Observable.empty())
        assertTrue(repo.getCurrentLocationLiveData().value!!.isError())
        // After the error, the update stream completes without emitting, so its count is 0.
        assertEquals(0L, repo.requestLocationUpdates().count().blockingGet())

        val here = LocationInfo().apply { name = "Park"; latitude = "30.1"; longitude = "120.2" }
        repo.updatePoi(Single.just(here), Observable.empty())
        assertTrue(repo.getCurrentLocationLiveData().value!!.isSuccess())
        // blockingSingle fails unless exactly one item comes, and assertSame checks that it is the
        // very LocationInfo passed in.
        assertSame(here, repo.requestLocationUpdates().blockingSingle())

        repo.loadPoiAll(Single.just(listOf(here)), Observable.empty())
        assertEquals(listOf("Park"), repo.getPoiListLiveData().value!!.data!!.map { it.name })
    }
}
