/*
 * Exercises the loyalty screens for two signed-in customers: the default one from graph.signIn(),
 * who is in the CLUB_PLUS program, and a second one signed in by e-mail, who is in INFINITY. Most
 * tests call ViewModels directly and wait on uiState. Navigation is checked through
 * graph.recordNavigation(), whose entries pair each opened path with its Bundle. The last test
 * renders InfinityOpenContractsScreen through showScreen and looks for text nodes with the compose
 * rule.
 */
package com.elsavia.ui.account.loyalty

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.loyalty.InsuranceAppleCareContracts
import com.elsavia.data.repo.infinity.InfinityRepo
import com.elsavia.data.showScreen
import com.elsavia.ui.account.loyalty.delete.DeletePaymentMethodViewModel
import com.elsavia.ui.account.loyalty.infinity.InfinityContractsViewModel
import com.elsavia.ui.account.loyalty.infinity.InfinityOpenContractsScreen
import com.elsavia.ui.account.main.AccountViewModel
import elsavia.network.models.account.BLGPaymentMethod
import fr.elsavia.designsystem.toaster.ToastType
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs under Robolectric with a plain Application, so the test builds the graph itself and the
 * app's own start-up does not run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoyaltyViewModelTest {
    /**
     * The empty compose rule sets no content of its own; the screen is shown through showScreen,
     * and the rule is used to find nodes and wait for them.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    @Test
    fun aClubPlusMemberSeesTheirPotAndTheNextTier() {
        graph.signIn()
        val viewModel = LoyaltyViewModel()

        viewModel.initialize()
        val state = awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }

        assertEquals(ApiState.IDLE, state.apiState)
        val club = state.loyaltyData!!
        assertEquals(ProgramLoyalty.CLUB_PLUS, club.program)
        assertEquals(ProgramLoyalty.INFINITY, club.nextTierProgram)
        assertEquals(340, club.jackpotData!!.mainJackpot!!.jackpotPoints)
        // For this member, the program's end date and the subscription end date are expected to be
        // the same value.
        assertEquals(club.endDate, club.subscriptionEndDate)
    }

    @Test
    fun aClubPlusMemberSeesTheCardThatRenewsTheirClubAndDeletesIt() {
        graph.signIn()
        val opened = graph.recordNavigation()
        val viewModel = LoyaltyViewModel()
        viewModel.initialize()
        // single() requires exactly one payment method, and the cast fails if that method is not a
        // credit card.
        val card = awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }.paymentMethodList!!.single()
                as BLGPaymentMethod.CreditCardPaymentMethod
        assertEquals("4970 **** **** 0001" to "CLUB_PLUS", card.number to card.subscriptionType)

        // the card's delete button, then the confirmation
        val delete = DeletePaymentMethodViewModel()
        delete.initialize(card)
        delete.removePaymentCard()
        // The loop ends on the first navigation or on ERROR, so a failed deletion stops the wait
        // and the assertion below then fails.
        awaitMain { while (opened.isEmpty() && delete.uiState.value.apiState != ApiState.ERROR) delay(10) }
        // A successful deletion is a return to the loyalty path with payment_method_deleted set to
        // true in its arguments.
        assertEquals("loyalty" to true, opened.last().let { it.first to it.second!!.getBoolean("payment_method_deleted") })

        // Initializing again with the flag reloads the methods, and the success toast is expected
        // alongside the now empty list.
        viewModel.initialize(isDeletePaymentMethodInSuccess = true)
        val after = awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }
        assertEquals(emptyList<BLGPaymentMethod>(), after.paymentMethodList)
        assertEquals(ToastType.Success, after.toastData!!.type)
    }

    @Test
    fun anInfinityMemberSeesTheirPotAndOpensTheirContractsFromTheAccount() {
        graph.signIn("louis.bernard@example.invalid")
        val opened = graph.recordNavigation()
        val account = AccountViewModel()
        account.fetchLoyaltyProgram()
        val loyalty = awaitMain { account.uiState.first { it.userProgramLoyalty != null } }.userProgramLoyalty!!
        // The pot and the total earned are compared as a Pair of Doubles, and Pair equality uses
        // exact Double equality.
        assertEquals(7.8 to 21.5, loyalty.jackpot!!.amount.value to loyalty.totalEarnedCurrent!!.amount.value)

        // the account's Infinity entry; MainActivity opens "infinity" in the app (the open contracts) unless the configuration keeps it in store
        account.redirectToInfinity()
        // single() also checks that redirectToInfinity opened exactly one path.
        assertEquals("infinity", opened.single().first)
        val onlyInStore = CompletableDeferred<Boolean>()
        // isSubscriptionOnlyInStore answers through a callback, and the CompletableDeferred turns
        // that answer into a value awaitMain can wait for; false is the case where infinity opens
        // in the app.
        graph.koin.get<InfinityRepo>().isSubscriptionOnlyInStore { onlyInStore.complete(it) }
        assertEquals(false, awaitMain { onlyInStore.await() })
    }

    @Test
    fun theContractScreensListTheirContracts() {
        // an Infinity member: their home and smartphone contracts, the closed one apart
        graph.signIn("louis.bernard@example.invalid")
        val infinity = InfinityContractsViewModel()
        infinity.loadContracts()
        val contracts = awaitMain { infinity.uiState.first { it.apiState != ApiState.LOADING } }
        // active lists each kind's open contracts, while terminatedContracts holds the closed
        // contract apart from them.
        assertEquals(listOf("INF-H-0001"), contracts.homeContracts!!.active.map { it.id })
        assertEquals(listOf("Smartphone SAMSUNG Galaxy S24 256 Go Gris"), contracts.smartphoneContracts!!.active.map { it.productName })
        assertEquals(listOf("INF-M-0001"), contracts.terminatedContracts!!.map { it.id })

        // the account's AppleCare+ entry of the club member opens the screen of their contract
        graph.signIn()
        val opened = graph.recordNavigation()
        AccountViewModel().redirectToAppleCarePlus()
        // The path is not opened at once, so the test polls the recorded list until an entry
        // appears.
        awaitMain { while (opened.isEmpty()) delay(10) }
        val (path, args) = opened.single()
        assertEquals("apple_care_plus_active_contracts", path)
        // The contracts travel in the arguments as a Parcelable under
        // insurance_apple_care_contracts and are read back with the class-typed getParcelable.
        val appleCare = args!!.getParcelable("insurance_apple_care_contracts", InsuranceAppleCareContracts::class.java)!!
        assertEquals(listOf("Smartphone APPLE iPhone 15 128 Go Noir"), appleCare.contracts.map { it.productName })
    }

    @Test
    fun theOpenContractsScreenListsTheMembersContractsNotTheEmptyState() {
        graph.signIn("louis.bernard@example.invalid")
        val viewModel = InfinityContractsViewModel()
        showScreen { InfinityOpenContractsScreen(viewModel = viewModel, onBack = {}) }.use {
            val context = ApplicationProvider.getApplicationContext<Context>()
            val shown = { text: String -> compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
            // waitUntil polls for up to 30 seconds until the home contract's number is on screen,
            // which shows that the load has finished.
            compose.waitUntil(30_000) { shown(context.getString(R.string.infinity_contract_number, "INF-H-0001")) }
            // This is checked only after the list is shown, so the empty state cannot go unseen
            // just because loading was still under way.
            assertEquals(false, shown(context.getString(R.string.infinity_empty_contracts_title)))
            // the Mobile segment lists the smartphone contract
            compose.onNodeWithText(context.getString(R.string.infinity_contracts_mobile_section)).performClick()
            // The mobile segment is opened by clicking its title, and the appearance of its
            // contract number shows that the list switched.
            compose.waitUntil(30_000) { shown(context.getString(R.string.infinity_contract_number, "INF-M-0002")) }
        }
    }
}
