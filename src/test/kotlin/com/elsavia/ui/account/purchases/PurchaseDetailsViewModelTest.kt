/*
 * Exercises PurchaseDetailsViewModel and its screens for a signed-in customer. The tests cancel a
 * pending order, return a completed one, read a completed order's lines and total, and open each
 * action the details screen offers. Screens are shown through showScreen inside use, so each one
 * closes before the next. Checks wait up to 30 s for text nodes, because the data arrives
 * asynchronously. After a cancel or a return, the same view model is run through init again to see
 * that the change was kept and the action is no longer offered.
 */
package com.elsavia.ui.account.purchases

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.models.graphql.type.FilterPurchaseStatus
import com.elsavia.data.repo.purchase.PurchaseRepo
import com.elsavia.data.showScreen
import com.elsavia.ui.account.purchases.details.PurchaseDetailsScreen
import com.elsavia.ui.account.purchases.details.PurchaseDetailsViewModel
import elsavia.network.models.purchase.BLGFilterPurchaseStatus
import elsavia.network.models.purchase.BLGPurchaseReturnability
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PurchaseDetailsViewModelTest {
    /**
     * The rule starts empty: showScreen supplies the content, and the rule only finds nodes and
     * waits.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val graph = AppGraph()
    /**
     * This is a getter, so the application context is fetched each time it is read, not when the
     * test class is built.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @After
    fun close() = graph.close()

    /** "cancel" (or "return") on a purchase: its reasons screen, the button enabled once a reason is picked, then sent. */
    private fun cancelOrReturn(purchaseId: String, isReturn: Boolean, reason: String): PurchaseDetailsViewModel {
        // The purchase id is set on the view model before the reasons screen is shown, so the
        // screen works on that purchase.
        val viewModel = PurchaseDetailsViewModel()
        viewModel.updateCancellableOrReturnPurchaseId(purchaseId)
        showScreen { PurchaseCancelOrReturnReasonsScreen(isReturn = isReturn, viewModel = viewModel, onBack = {}) }.use {
            // Reasons load asynchronously, so this waits until the given reason's text exists,
            // failing after 30 s.
            compose.waitUntil(30_000) { compose.onAllNodesWithText(reason).fetchSemanticsNodes().isNotEmpty() }
            // the button does nothing until a reason is picked
            val validate = compose.onNodeWithText(context.getString(R.string.purchase_cancel_or_return_validate)).performClick()
            // Tapping validate with no reason picked must leave the flag for this action null:
            // isReturnSuccess for a return, isCancellationSuccess for a cancel.
            assertEquals(null, viewModel.uiState.value.run { if (isReturn) isReturnSuccess else isCancellationSuccess })
            compose.onNodeWithText(reason).performClick()
            // The same validate node is tapped again, now that a reason is selected.
            validate.performClick()
            val success = context.getString(R.string.purchase_cancel_or_return_success)
            // The success text appearing marks the request as done; use then closes the screen
            // before the view model is returned.
            compose.waitUntil(30_000) { compose.onAllNodesWithText(success).fetchSemanticsNodes().isNotEmpty() }
        }
        return viewModel
    }

    @Test
    fun theCustomerCancelsTheirPendingOrderWithAReason() {
        graph.signIn()

        val viewModel = cancelOrReturn("CMD-240001", isReturn = false, reason = "Commande passée par erreur")

        assertEquals(true, viewModel.uiState.value.isCancellationSuccess)
        // The repository is read directly to check stored data. The cancelled order stays under
        // the pending filter, but its label becomes "Annulée".
        val pending = awaitMain { graph.koin.get<PurchaseRepo>().getPurchases(FilterPurchaseStatus.PENDING, null) }!!
        assertEquals("Annulée", pending.purchases.single { it.id == "CMD-240001" }.status!!.label)
        // reopened, the cancelled order no longer offers "cancel"
        viewModel.init("CMD-240001", false, BLGFilterPurchaseStatus.PENDING)
        // This waits for the first state that is not loading; orderDetails!! assumes it is set by
        // then.
        val order = awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }.orderDetails!!
        assertEquals(false, order.purchases.single().isCancelable)
    }

    @Test
    fun theCustomerReturnsTheirCompletedOrderWithAReason() {
        graph.signIn()

        val viewModel = cancelOrReturn("CMD-230417", isReturn = true, reason = "Produit défectueux")

        assertEquals(true, viewModel.uiState.value.isReturnSuccess)
        viewModel.init("CMD-230417", false, BLGFilterPurchaseStatus.COMPLETED)
        val order = awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }.orderDetails!!
        // Mapping every line's status into a set checks that all lines, not just one, carry
        // "Retour demandé".
        assertEquals(setOf("Retour demandé"), order.purchases.single().product.map { it.purchaseDetailProduct!!.status.label }.toSet())
        // nor "return" again
        assertEquals(BLGPurchaseReturnability.INELIGIBLE, order.purchases.single().returnability)
    }

    @Test
    fun theCustomerOpensTheirCompletedOrderAndSeesItsLinesAndTotal() {
        graph.signIn()
        val viewModel = PurchaseDetailsViewModel()

        // A freshly built view model reads the completed order without any change made to it.
        viewModel.init("CMD-230417", false, BLGFilterPurchaseStatus.COMPLETED)
        val state = awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }

        val purchase = state.orderDetails!!.purchases.single()
        // The names are compared as a list, so line order matters.
        assertEquals(listOf("Apple iPhone 15", "Nespresso Vertuo Next"), purchase.product.map { it.purchaseDetailProduct!!.name })
        // A delta of 0.0 demands exactly 968.0.
        assertEquals(968.0, purchase.totalPrice!!.value, 0.0)
    }

    /** Each purchase's details screen offers what its delivery and lines allow, and each opens. */
    @Test
    fun theAppointmentChangeThePickUpBarcodeAndBuyAgainOpenForTheirPurchases() {
        graph.signIn()
        // opened gathers the navigations recorded from here on, and each check reads its last
        // entry.
        val opened = graph.recordNavigation()
        // The helper shows one purchase's details screen and waits until its state is IDLE, so the
        // action buttons exist. It runs tap while the screen is still shown, then closes the
        // screen through use.
        fun details(purchaseId: String, status: BLGFilterPurchaseStatus, tap: (PurchaseDetailsViewModel) -> Unit) {
            val viewModel = PurchaseDetailsViewModel()
            showScreen { PurchaseDetailsScreen(purchaseId = purchaseId, isParent = false, status = status, viewModel = viewModel, onBack = {}) }.use {
                awaitMain { viewModel.uiState.first { it.apiState == ApiState.IDLE } }
                tap(viewModel)
            }
        }

        // the home delivery on an appointment: "ask for a new appointment"
        details("CMD-240001", BLGFilterPurchaseStatus.PENDING) {
            // performScrollTo brings the action into view before the click, since it may lie below
            // the visible part of the screen.
            compose.onNodeWithText(context.getString(R.string.purchase_details_action_ask_new_rdv)).performScrollTo().performClick()
        }
        // The new-appointment action navigates to purchase_update_lvb, with the order as
        // purchase_sale_id.
        assertEquals("purchase_update_lvb" to "CMD-240001", opened.last().let { it.first to it.second!!.getString("purchase_sale_id") })

        // the store pick-up: its code as a barcode
        details("CMD-240002", BLGFilterPurchaseStatus.PENDING) { viewModel ->
            compose.onNodeWithText(context.getString(R.string.purchase_details_scan)).performScrollTo().performClick()
            // waitForIdle lets the click's state change settle before uiState.value is read
            // directly.
            compose.waitForIdle()
            assertEquals("2400021003", viewModel.uiState.value.barcode)
            // Drawing the barcode at 420 by 180 must return a non-null result.
            assertNotNull(viewModel.generateBarcode(420, 180))
            compose.onNodeWithText("${context.getString(R.string.purchase_details_number)} CMD-240002").assertExists()
        }

        // a completed line: "more infos", then buy it again
        details("CMD-230417", BLGFilterPurchaseStatus.COMPLETED) {
            // Several lines show the "more infos" text; index 0 takes the first line.
            compose.onAllNodesWithText(context.getString(R.string.more_infos_text))[0].performScrollTo().performClick()
            compose.onNodeWithText("Racheter").performClick()
        }
        // Buying again opens the product sheet of 3001, the first line's product.
        assertEquals("product" to "3001", opened.last().let { it.first to it.second!!.getString("product_id") })
    }
}
