/*
 * Drives the marketplace line of one completed order from the order's details screen to three
 * follow-up screens: seller messages, incident reporting and seller rating. onTheOrder renders
 * PurchaseDetailsScreen, waits for its ViewModel to be IDLE, runs a tap and returns the last
 * recorded path. That path's Bundle then feeds the init of the next ViewModel. Each test ends by
 * reading state back, either from the chat ViewModel or by reloading the order through
 * marketplaceLine, so each effect is seen in the data and not only in the form.
 */
package com.elsavia.ui.account.marketplace

import android.content.Context
import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.elsavia.core.R
import com.elsavia.core.enums.HandleIncidentMode
import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.models.mkp.chat.MkpChatMessage
import com.elsavia.data.models.mkp.rating.BooleanAssessmentAnswer
import com.elsavia.data.models.mkp.rating.GradeAssessmentAnswer
import com.elsavia.data.showScreen
import com.elsavia.ui.account.marketplace.chat.MkpChatViewModel
import com.elsavia.ui.account.marketplace.incident.HandleIncidentViewModel
import com.elsavia.ui.account.marketplace.rating.MkpRatingViewModel
import com.elsavia.ui.account.purchases.details.PurchaseDetailsScreen
import com.elsavia.ui.account.purchases.details.PurchaseDetailsViewModel
import elsavia.network.models.purchase.BLGFilterPurchaseStatus
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The marketplace line of the completed order CMD-230417 (sale CMD-230417-M1): its seller's thread, an incident, the seller's rating. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MarketplaceOrderLineTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val graph = AppGraph()
    /**
     * This is read through a getter, so each use fetches the application context again.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @After
    fun close() = graph.close()

    /** The order's details screen, [tap] on it; gives the path and arguments it opened. */
    private fun onTheOrder(tap: () -> Unit): Pair<String, Bundle?> {
        val opened = graph.recordNavigation()
        val viewModel = PurchaseDetailsViewModel()
        showScreen { PurchaseDetailsScreen(purchaseId = "CMD-230417", isParent = false, status = BLGFilterPurchaseStatus.COMPLETED, viewModel = viewModel, onBack = {}) }.use {
            // The wait is for IDLE, not merely for loading to end, so the order's lines and their
            // buttons exist before anything is tapped.
            awaitMain { viewModel.uiState.first { it.apiState == ApiState.IDLE } }
            tap()
        }
        // last() throws if the tap opened nothing, so the test fails at this point.
        return opened.last()
    }

    /** "more infos" on the marketplace line, then one of its actions. */
    private fun lineAction(label: String) = onTheOrder {
        // Index 1 picks the second "more infos" button, the marketplace line's, and
        // performScrollTo brings that button into view before the click.
        compose.onAllNodesWithText(context.getString(R.string.more_infos_text))[1].performScrollTo().performClick()
        compose.onNodeWithText(label).performClick()
    }

    /**
     * Loads the same order through a new ViewModel without any screen, giving the order's state
     * after the last change.
     */
    private fun marketplaceLine() = PurchaseDetailsViewModel().run {
        init("CMD-230417", false, BLGFilterPurchaseStatus.COMPLETED)
        awaitMain { uiState.first { it.apiState != ApiState.LOADING } }
    }

    @Test
    fun theCustomerWritesToTheSellerFromTheOrderLine() {
        graph.signIn()
        val (path, args) = lineAction("Contacter le vendeur")
        assertEquals("mkp_seller_contact", path)
        val viewModel = MkpChatViewModel()

        // The thread, product and purchase ids come from the arguments that the details screen put
        // in the Bundle.
        viewModel.init(args!!.getString("mk_thread"), args.getString("product_id"), args.getString("purchase_id"))
        val opened = awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }
        assertEquals("Bonjour, votre machine est partie ce matin.", opened.details!!.messages.single().body)

        // typed, then the send icon, as the fragment calls it
        viewModel.updateMessage("Merci, quand sera-t-elle livree ?")
        val draft = viewModel.uiState.value
        // sendMessage takes its inputs as arguments instead of reading them from state, so the
        // test passes the draft's values; mkpChatThread must already be loaded, which the !!
        // asserts.
        viewModel.sendMessage(draft.mkpThread, draft.product?.mkpVendor?.vendorId, draft.mkpChatThread!!, draft.message, draft.attachments)
        val state = awaitMain { viewModel.uiState.first { it.sendState != ApiState.LOADING } }

        val sent = state.details!!.messages.last()
        assertEquals("Merci, quand sera-t-elle livree ?", sent.body)
        assertEquals(MkpChatMessage.Author.CUSTOMER, sent.author)
        // An empty message field shows that the draft was cleared after the send.
        assertEquals("", state.message)
    }

    @Test
    fun theCustomerReportsAnIncidentOnTheLine() {
        graph.signIn()
        val (path, args) = lineAction("Signaler un incident")
        assertEquals("handle_incident", path)
        val viewModel = HandleIncidentViewModel()

        viewModel.initialize(args!!.getParcelable("handle_incident_mode", HandleIncidentMode::class.java), null,
            args.getString("handle_incident_mkp_line_id"), args.getString("handle_incident_mkp_sale_id"))
        // Both conditions are required, so the reasons read are the loaded ones and not an earlier
        // value.
        val reasons = awaitMain { viewModel.uiState.first { it.fetchApiState == ApiState.IDLE && it.displayedReasons != null } }.displayedReasons!!
        // single fails unless exactly one reason has the code DAMAGED.
        viewModel.updateSelectedReason(reasons.single { it.code == "DAMAGED" })
        viewModel.sendForm()
        awaitMain { viewModel.uiState.first { it.sendApiState != ApiState.LOADING } }

        assertEquals(true, viewModel.uiState.value.showSuccessSend)
        // product[1] is the second product of the order's only purchase, which is the marketplace
        // line.
        val line = marketplaceLine().orderDetails!!.purchases.single().product[1].purchaseDetailProduct!!
        assertEquals("DAMAGED", line.mkpOpenedIncident!!.openingReasonCode)
        // After the report, the line's second action is expected to be the one that closes the
        // incident.
        assertEquals("Clore l'incident", line.actions[1].label)
    }

    @Test
    fun theCustomerRatesTheSellerOfTheOrder() {
        graph.signIn()
        val (path, args) = onTheOrder { compose.onNodeWithText(context.getString(R.string.purchase_details_evaluation_vendor)).performClick() }
        assertEquals("mkp_seller_review" to "Maison du Café", path to args!!.getString("mkp_seller_name"))
        val viewModel = MkpRatingViewModel()

        viewModel.init(args.getString("purchase_id"), args.getString("mkp_seller_name"))
        val answers = awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }.assessmentsAnswer!!
        // Each assessment is answered according to its type: true for boolean answers and 4 for
        // graded ones. The when has no else branch, so answers of any other type stay unanswered.
        answers.forEach {
            when (it) {
                is BooleanAssessmentAnswer -> viewModel.updateBooleanAnswer(it, true)
                is GradeAssessmentAnswer -> viewModel.updateGradeAnswer(it, 4)
            }
        }
        viewModel.updateRatingSeller(5)
        // The form is checked as complete before publishing, so a failure here points to the
        // answers rather than to the send.
        assertEquals(true, viewModel.checkForm())
        viewModel.publishRating()
        // The wait stops on formSent or on ERROR, and the assertion below tells which one
        // happened.
        awaitMain { viewModel.uiState.first { it.formSent || it.apiState == ApiState.ERROR } }

        assertEquals(true, viewModel.uiState.value.formSent)
        // The reloaded order reports the seller as rated, which shows the rating reached the
        // order's data.
        assertEquals(true, marketplaceLine().isSellerRated)
    }
}
