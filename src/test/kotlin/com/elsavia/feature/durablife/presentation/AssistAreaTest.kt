package com.elsavia.feature.durablife.presentation

import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.feature.durablife.modelui.entities.ActionTypeUi
import com.elsavia.feature.durablife.modelui.entities.TimelineItemUi
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The signed-in customer's after-sales area: dashboard, a device's page and a support case's follow-up, as their routes build them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AssistAreaTest {
    private val graph = AppGraph()

    @Before
    fun signIn() = graph.signIn()

    @After
    fun close() = graph.close()

    @Test
    fun theDashboardShowsTheDevicesAndTheOpenSupportCase() {
        val viewModel = graph.koin.get<DashboardViewModel>()

        val devices = awaitMain { viewModel.devices.first { it != null } }!!
        assertEquals(listOf("3001", "4003"), devices.map { it.reference })
        val cases = awaitMain { viewModel.supportCases.first { it != null } }!!
        assertEquals(listOf("D-58213" to "4003"), cases.map { it.folderId to it.reference })
    }

    @Test
    fun theDevicePageShowsItsActionsAndItsSupportCase() {
        val viewModel = graph.koin.get<DeviceDetailViewModel> { parametersOf("4003", "CMD-230417", null) }

        val state = awaitMain { viewModel.uiState.first { it !is DeviceDetailUiState.Loading } }
        val detail = (state as DeviceDetailUiState.Success).deviceDetail
        assertEquals("4003", detail.reference)
        assertEquals(listOf(ActionTypeUi.VIEW_INSTRUCTIONS, ActionTypeUi.INVOICE, ActionTypeUi.AI_CHATBOT, ActionTypeUi.AI_CHATBOT),
            detail.actions.map { it.action?.actionType })
        assertEquals(listOf("D-58213"), detail.supportCases.map { it.folderId })
    }

    @Test
    fun aSupportCaseFollowUpShowsItsSteps() {
        // the dashboard's case card opens the follow-up with the case's folder id
        val dashboard = graph.koin.get<DashboardViewModel>()
        val folderId = awaitMain { dashboard.supportCases.first { it != null } }!!.single().folderId
        val viewModel = graph.koin.get<FollowUpViewModel> { parametersOf(folderId) }

        val state = awaitMain { viewModel.uiState.first { it !is FollowUpUiState.Loading } }
        val detail = (state as FollowUpUiState.Success).supportCaseDetail
        assertEquals("4003", detail.reference)
        assertEquals("Nespresso", detail.product.brand)
        assertEquals(listOf(TimelineItemUi.Status.COMPLETED, TimelineItemUi.Status.COMPLETED, TimelineItemUi.Status.IN_PROGRESS),
            detail.history.map { it.status })
        assertEquals("Réparation en cours", detail.history[2].label)
    }
}
