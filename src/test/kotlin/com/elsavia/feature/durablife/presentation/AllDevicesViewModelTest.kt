/*
 * Builds AllDevicesViewModel for 2026 through parametersOf for a signed-in graph. It checks the
 * devices listed for that year, then selects 2025 and checks that the list empties and loading has
 * ended.
 */
package com.elsavia.feature.durablife.presentation

import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AllDevicesViewModelTest {
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    @Test
    fun theAssistAreaListsTheDevicesBoughtInTheChosenYear() {
        graph.signIn()
        // as the Assist tab's "all my devices" route builds it, for the year of the completed purchase
        val viewModel = graph.koin.get<AllDevicesViewModel> { parametersOf(2026) }

        // Waits past the empty lists emitted before the devices load.
        val devices = awaitMain { viewModel.devices.first { it.isNotEmpty() } }
        assertEquals(listOf("3001", "4003"), devices.map { it.reference })
        // Both devices come from the same sale.
        assertEquals(setOf("CMD-230417"), devices.map { it.saleId }.toSet())
        assertEquals("Apple", devices[0].content.brand)
        assertFalse(viewModel.mayHasMoreItems.value)

        // The year is picked as a String here, while the constructor took an Int.
        viewModel.onYearSelect("2025")
        assertEquals(emptyList<String>(), awaitMain { viewModel.devices.first { it.isEmpty() } })
        // Read as soon as the empty list shows, so loading must already be reported as over by
        // then.
        assertFalse(viewModel.isDevicesLoading.value)
    }
}
