/*
 * Loads store details through the view model under Robolectric. It checks the local events of a
 * known store, the navigation its infos page triggers, and the empty state of an unknown id. The
 * show helper initialises the view model for a store, outside a store and with additional info,
 * then returns the first idle state. The events arrive in a later state, so the events test waits
 * for them separately.
 */
package com.elsavia.ui.store.details

import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.models.rest.store.socle.StoreLocalEvent
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoreDetailsViewModelTest {
    private val graph = AppGraph()
    private val viewModel = StoreDetailsViewModel()

    @After
    fun close() = graph.close()

    private fun show(storeId: String): StoreUiState {
        viewModel.init(storeId, inStore = false, withAdditionalInfo = true)
        return awaitMain { viewModel.uiState.first { it.apiState == ApiState.IDLE } }
    }

    @Test
    fun theParisStoreShowsItsLocalEvent() {
        // Records only the navigations made after this call, so it comes before the view model
        // acts.
        val opened = graph.recordNavigation()
        show("S01")
        // the store shows first, its events once loaded
        val state = awaitMain { viewModel.uiState.first { it.localEvents.isNotEmpty() } }
        assertEquals(listOf("Week-end café : dégustation et ateliers"), state.localEvents.map { it.description })

        // its infos page lists the event, which opens the event screen
        viewModel.redirectAdditionalInfo()
        // single fails unless exactly one navigation was made.
        val (path, arguments) = opened.single()
        assertEquals("store_additional_info", path)
        // The untyped getParcelableArrayList is deprecated from API 33; the suppression keeps the
        // form that every API level has.
        @Suppress("DEPRECATION")
        assertEquals(state.localEvents, arguments!!.getParcelableArrayList<StoreLocalEvent>("store_local_events"))
    }

    @Test
    fun anUnknownStoreShowsNothingAndTracksNoPage() {
        // An id with no store still reaches an idle state, with neither a store nor a page to
        // track.
        val state = show("S99")
        assertNull(state.store)
        assertNull(state.page)
    }
}
