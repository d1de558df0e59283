/*
 * Asks StoreRepo for the store nearest a fixed point and checks the returned pair: the site, and
 * its distance from that point in metres.
 */
package com.elsavia.data.repo.store

import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoreRepoTest {
    private val graph = AppGraph()
    /**
     * Taken from this instance's graph, so each test gets its own repo.
     */
    private val repo = graph.koin.get<StoreRepo>()

    @After
    fun close() = graph.close()

    @Test
    fun theNearestStoreIsTheClosestWithItsDistanceFromTheUser() {
        // about 1.1 km north of the Bordeaux store
        val (site, meters) = awaitMain { repo.getNearestStore(LatLng(44.896, -0.565)) }!!
        assertEquals("S03", site.code)
        // A 1000 to 1250 m band around the roughly 1.1 km expected distance.
        assertTrue(meters in 1000.0..1250.0)
    }
}
