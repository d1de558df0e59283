/*
 * ContactUsViewModel from Koin loads the contact configuration and the favourite seller, and the
 * tests read its state once apiState leaves LOADING. Other tests chain several screens' view
 * models: unsubscribing from the seller, then reloading the page; or reporting a delivery problem
 * with the arguments captured by recordNavigation. Compose tests render ContactUsMainScreen
 * through showScreen and check the intents recorded by Robolectric's shadow application. Each test
 * has its own graph, closed after it.
 */
package com.elsavia.ui.account.contact

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.showScreen
import com.elsavia.data.models.delivery.InvoiceUrlList
import com.elsavia.data.models.graphql.type.FilterPurchaseStatus
import com.elsavia.ui.account.deliveryform.DeliveryFormViewModel
import com.elsavia.ui.account.purchases.list.PurchasesListViewModel
import com.elsavia.ui.account.seller.FavoriteSellerUiState
import com.elsavia.ui.account.seller.FavoriteSellerViewModel
import elsavia.network.models.contact.BLGContactKind
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContactUsViewModelTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    @Test
    fun contactUsListsItsChannelsTopicsAndTheFavouriteSeller() {
        graph.signIn()
        val viewModel = graph.koin.get<ContactUsViewModel>()

        // Waits for the first state past LOADING, whether loaded or failed.
        val state = awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }

        val configuration = state.blgContactConfiguration!!
        // Disabled providers and CHAT are dropped; the rest must be phone, WhatsApp and the deaf
        // and hearing-impaired channel, in that order.
        assertEquals(listOf(BLGContactKind.PHONE, BLGContactKind.WHATSAPP, BLGContactKind.DEAF_HEARING_IMPAIRED),
            configuration.providers.filter { it.isEnabled && it.kind != BLGContactKind.CHAT }.map { it.kind })
        assertEquals(listOf(BLGContactKind.SUGGESTION, BLGContactKind.TECHNICAL_ISSUE), configuration.topics.map { it.kind })
        // First name and site label are paired so that both are checked in one assertion.
        assertEquals("Karim" to "Elsavia Paris Ternes", state.favoriteSeller!!.firstName to state.favoriteSeller!!.siteLabel)
    }

    @Test
    fun aReloadAfterTheCustomerLeftTheirFavouriteSellerShowsNoSeller() {
        graph.signIn()
        val viewModel = graph.koin.get<ContactUsViewModel>()
        // The seller must be present before the unsubscribe, so the later null is caused by it.
        assertNotNull(awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }.favoriteSeller)

        // the customer unsubscribes from their favourite seller, then the contact page reloads
        val seller = FavoriteSellerViewModel()
        // The seller is loaded by full name and site label, then the unsubscribe is opened and
        // confirmed.
        seller.load("Karim Benali", "Elsavia Paris Ternes")
        seller.showUnsubscribe()
        seller.confirmUnsubscribe()
        // The wait ends on either outcome, going back or a generic error. The assertion after the
        // reload decides which outcome was good.
        awaitMain { seller.uiState.first { (it as FavoriteSellerUiState.Success).run { shouldBack || bottomSheetState.errorGeneric } } }
        // Reloads the contact page's data.
        viewModel.initialize()

        val state = awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }
        // No seller, and no seller available.
        assertEquals(null to false, state.favoriteSeller to state.isSellerAvailable)
    }

    @Test
    fun theCustomerReportsAProblemWithTheDeliveryOfTheirCompletedOrder() {
        graph.signIn()
        // Records navigation from here on. Each entry pairs something with an optional argument
        // Bundle, and the test reads the Bundle of the last entry.
        val opened = graph.recordNavigation()
        // the purchases' "completed" tab
        fun completed() = PurchasesListViewModel().let { purchases ->
            purchases.init()
            // the tab is tapped once the pending purchases show, as a user does
            awaitMain { purchases.uiState.first { it.apiState == ApiState.IDLE } }
            // Each step waits for IDLE first, so every selection acts on a loaded list.
            purchases.selectTab(FilterPurchaseStatus.COMPLETED)
            // then the order's year
            awaitMain { purchases.uiState.first { it.apiState == ApiState.IDLE } }
            purchases.selectFilter("2026")
            // Waits until the list is idle and holds order CMD-230417, then returns the view model
            // paired with that order.
            purchases to awaitMain { purchases.uiState.first { it.apiState == ApiState.IDLE && it.orders.any { o -> o.id == "CMD-230417" } } }
                .orders.single { it.id == "CMD-230417" }
        }
        // The helper runs again at the end, building a fresh list that reloads after the report.
        val (purchases, order) = completed()
        assertEquals(true, order.canReportDeliveryIssue)

        // "a problem with my delivery" opens the form, filled with the customer's details
        purchases.redirectToDeliveryProblem(order)
        // The Bundle's order_id, address and invoice_urls are handed to the form, as the form's
        // screen would receive them.
        val args = opened.last().second!!
        val form = DeliveryFormViewModel()
        // This getParcelable overload, with a class argument, is the API 33 one.
        form.initialize(args.getString("order_id"), args.getString("address"),
            args.getParcelable("invoice_urls", InvoiceUrlList::class.java)!!.invoiceUrls)
        // Waits until the customer's last name has been filled into the form.
        assertEquals("Martin", awaitMain { form.uiState.first { it.form.lastName.isNotEmpty() } }.form.lastName)
        form.updatePhone("0612345678")
        form.updateComment("Le colis est arrivé ouvert.")
        // With the phone and comment added, the form must be valid.
        assertEquals(true, form.isFormValid())
        // Sent with no attachments, then the state is awaited until loading ends.
        form.sendEmail(emptyList())
        awaitMain { form.uiState.first { it.apiState != ApiState.LOADING } }

        assertEquals(true, form.uiState.value.isFormSent)
        // Once reported, the same order can no longer report a delivery issue.
        assertEquals(false, completed().second.canReportDeliveryIssue)
    }

    @Test
    fun thePhoneChannelDialsTheCustomerServiceNumber() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = graph.koin.get<ContactUsViewModel>()
        // use closes the screen once the checks are done.
        showScreen { ContactUsMainScreen(viewModel = viewModel, onBackClick = {}, onLegalClick = {}) }.use {
            awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }
            // "by phone", then the customer service's number in the sheet
            compose.onNodeWithText(app.getString(R.string.contact_us_phone)).performClick()
            // Substring match on the sheet entry whose text contains "Service client".
            compose.onNodeWithText("Service client", substring = true).performClick()
            // nextStartedActivity takes the next recorded intent off the shadow application's
            // queue.
            val dial = shadowOf(app).nextStartedActivity
            // A dial intent, so the number is shown in the dialer and not called.
            assertEquals(Intent.ACTION_DIAL to "tel:+33102030405", dial.action to dial.dataString)
        }
    }

    @Test
    fun eachMailTopicWritesItsOwnSubject() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = graph.koin.get<ContactUsViewModel>()
        showScreen { ContactUsMainScreen(viewModel = viewModel, onBackClick = {}, onLegalClick = {}) }.use {
            awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }
            // "a suggestion", then "a technical issue"
            compose.onNodeWithText(app.getString(R.string.contact_us_upgrade)).performScrollTo().performClick()
            // The first topic's intent must carry its own mail title as the subject.
            assertEquals(app.getString(R.string.contact_us_upgrade_mail_title),
                shadowOf(app).nextStartedActivity.getStringExtra(Intent.EXTRA_SUBJECT))
            // The first intent was already taken off the queue, so the next one read belongs to
            // this tap.
            compose.onNodeWithText(app.getString(R.string.contact_us_problem)).performScrollTo().performClick()
            assertEquals(app.getString(R.string.contact_us_problem_mail_title),
                shadowOf(app).nextStartedActivity.getStringExtra(Intent.EXTRA_SUBJECT))
        }
    }
}
