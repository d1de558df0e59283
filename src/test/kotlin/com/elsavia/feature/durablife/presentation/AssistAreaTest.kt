/*
 * Tests the Assist area's view models, taken from Koin with their route parameters, and one
 * Compose card shown through showScreen. signIn runs before every test, so each view model loads
 * the signed-in customer's data, and the graph is closed after. Each view model flow is awaited
 * with first until it leaves its null or Loading state, then read.
 */
package com.elsavia.feature.durablife.presentation

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.showScreen
import com.elsavia.data.utils.format
import com.elsavia.feature.durablife.domain.models.DeviceDetail
import com.elsavia.feature.durablife.domain.models.DeviceLight
import com.elsavia.feature.durablife.domain.models.StatusType
import com.elsavia.feature.durablife.domain.models.SupportCase
import com.elsavia.feature.durablife.domain.models.SupportCaseStatus
import com.elsavia.feature.durablife.modelui.entities.ActionTypeUi
import com.elsavia.feature.durablife.modelui.entities.TimelineItemUi
import com.elsavia.feature.durablife.modelui.mappers.toUi
import com.elsavia.feature.durablife.ui.DashboardCardSupportCases
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

/** The signed-in customer's after-sales area: dashboard, a device's page and a support case's follow-up, as their routes build them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AssistAreaTest {
    /**
     * An empty rule, since content is set by showScreen. The rule is used only to find nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * A new graph per test instance, released in close.
     */
    private val graph = AppGraph()

    @Before
    fun signIn() = graph.signIn()

    @After
    fun close() = graph.close()

    @Test
    fun theDashboardShowsTheDevicesAndTheOpenSupportCase() {
        val viewModel = graph.koin.get<DashboardViewModel>()

        // devices and supportCases stay null until loaded, so the wait is for the first non-null
        // list.
        val devices = awaitMain { viewModel.devices.first { it != null } }!!
        assertEquals(listOf("3001", "4003"), devices.map { it.reference })
        val cases = awaitMain { viewModel.supportCases.first { it != null } }!!
        // One open case, folder D-58213, on device 4003.
        assertEquals(listOf("D-58213" to "4003"), cases.map { it.folderId to it.reference })
    }

    @Test
    fun theDevicePageShowsItsActionsAndItsSupportCase() {
        // The parameters are the device reference, its sale id and a null third parameter.
        val viewModel = graph.koin.get<DeviceDetailViewModel> { parametersOf("4003", "CMD-230417", null) }

        val state = awaitMain { viewModel.uiState.first { it !is DeviceDetailUiState.Loading } }
        val detail = (state as DeviceDetailUiState.Success).deviceDetail
        assertEquals("4003", detail.reference)
        // Order matters, and AI_CHATBOT is expected twice. The action is nullable, hence the safe
        // call.
        assertEquals(listOf(ActionTypeUi.VIEW_INSTRUCTIONS, ActionTypeUi.INVOICE, ActionTypeUi.AI_CHATBOT, ActionTypeUi.AI_CHATBOT),
            detail.actions.map { it.action?.actionType })
        assertEquals(listOf("D-58213"), detail.supportCases.map { it.folderId })
    }

    @Test
    fun aSupportCaseFollowUpShowsItsSteps() {
        // the dashboard's case card opens the follow-up with the case's folder id
        val dashboard = graph.koin.get<DashboardViewModel>()
        // single fails unless the dashboard shows exactly one case.
        val folderId = awaitMain { dashboard.supportCases.first { it != null } }!!.single().folderId
        val viewModel = graph.koin.get<FollowUpViewModel> { parametersOf(folderId) }

        val state = awaitMain { viewModel.uiState.first { it !is FollowUpUiState.Loading } }
        val detail = (state as FollowUpUiState.Success).supportCaseDetail
        assertEquals("4003", detail.reference)
        assertEquals("Nespresso", detail.product.brand)
        // Three steps: two completed and the last in progress, whose label is checked below.
        assertEquals(listOf(TimelineItemUi.Status.COMPLETED, TimelineItemUi.Status.COMPLETED, TimelineItemUi.Status.IN_PROGRESS),
            detail.history.map { it.status })
        assertEquals("Réparation en cours", detail.history[2].label)
    }

    @Test
    fun eachCaseResolvedLongAgoShowsItsOwnResolutionDate() {
        // A resolved case whose status date is `on` and whose second date is ten days earlier. Ids
        // derive from id, for example "1" gives "D-1" and "CMD-1".
        fun resolved(id: String, on: LocalDate) = SupportCase(id, "D-$id", SupportCaseStatus(StatusType.RESOLVED, "Résolu", on),
            DeviceLight("CMD-$id", id, "Brand", "Device $id", ""), "X-$id", on.minusDays(10))
        // Two dates one month apart, so their formatted texts differ.
        val earlier = LocalDate.now().minusMonths(3)
        val later = LocalDate.now().minusMonths(2)
        // toUi maps a detail that carries only the two cases.
        val cases = DeviceDetail(null, emptyList(), listOf(resolved("1", earlier), resolved("2", later))).toUi().supportCases

        // use closes the screen after the checks. Both dates must be found, so each card shows its
        // own resolution date, not a shared one.
        showScreen { DashboardCardSupportCases(supportCases = cases, onShowMoreSupportCaseClick = {}, onSupportCaseClick = {}) }.use {
            compose.onNodeWithText(earlier.format()).assertExists()
            compose.onNodeWithText(later.format()).assertExists()
        }
    }
}
