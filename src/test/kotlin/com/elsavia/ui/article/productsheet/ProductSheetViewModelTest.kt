/*
 * Drives the product sheet's view models under Robolectric against a new AppGraph for each test,
 * waiting on their uiState flows with awaitMain and then checking the cart and the sent analytics
 * events. Most tests go through open(), which starts the sheet, waits for the product, then asks
 * for the additional data and waits until both kinds of promise are present. That state is then
 * passed to the other-offers, pick-up and delivery-search view models in the way the screens pass
 * it. JUnit builds the class again for each test, so graph and viewModel are never shared between
 * tests.
 */
package com.elsavia.ui.article.productsheet

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.ProductSheetMode
import com.elsavia.core.ui.compose.search.SearchType
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.models.cart.PromiseInfo
import com.elsavia.data.models.json.Address
import com.elsavia.data.models.json.PlacesSuggestion
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.ui.article.productsheet.delivery.DeliverySearchViewModel
import com.elsavia.ui.article.productsheet.otheroffers.OtherOffersViewModel
import com.elsavia.ui.article.productsheet.withdraw.PickUpViewModel
import io.piano.android.analytics.PianoAnalytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductSheetViewModelTest {
    /**
     * Declared before viewModel, so field initialisation builds the graph before the view model is
     * constructed.
     */
    private val graph = AppGraph()
    private val viewModel = ProductSheetViewModel()

    /**
     * Runs after every test, whether it passes or fails, and joins only the direct children of the
     * scope's Job, one after another, on the main thread.
     */
    @After
    fun close() {
        // the sheet's requests end before the graph goes (its Koin singles would outlive it)
        awaitMain { viewModel.viewModelScope.coroutineContext[Job]!!.children.forEach { it.join() } }
        graph.close()
    }

    /**
     * The sheet of [productId] opened from a search result (with its offer), once its home has
     * loaded its promises, as the screen asks for them once the product is there.
     */
    private fun open(productId: String): ProductSheetUiState {
        // setup() takes the Robolectric activity through create, start and resume, so init
        // receives a live FragmentActivity.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The offer id is built from the product id, for example "OF3001" for "3001", which
        // matches the offer ids that the comparator test reads back.
        viewModel.init(activity, ProductSheetMode.CLASSIC, productId, "OF$productId", null, "", false, null, null, "", "", "", "", false, false)
        // Returns the first state whose load has ended, whether it ended in IDLE or in ERROR.
        awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }
        // Called only after the product has arrived. The next wait needs both promise fields to be
        // non-null, so open does not return until both have loaded.
        viewModel.loadAdditionalData()
        return awaitMain { viewModel.uiState.first { it.leadPromise != null && it.marketPlacePromises != null } }
    }

    @Test
    fun theSheetShowsTheProductTheBackendHolds() {
        // Calls loadProduct without init, so no activity, mode or offer id is set; the assertions
        // below read only product fields.
        viewModel.loadProduct("1001")
        val state = awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }
        // Checking for IDLE rules out an ERROR end to the load, which the wait above would also
        // accept.
        assertEquals(ApiState.IDLE, state.apiState)
        assertEquals("Samsung", state.product!!.brand)
        assertEquals("Téléviseur QLED SAMSUNG QE55Q60D 55\" 4K UHD 139 cm", state.product!!.commercialLabel)
        // The price is a Double, so it is compared with a 0.001 tolerance.
        assertEquals(599.0, state.product!!.leadOffer.price.current.value, 0.001)
    }

    @Test
    fun theSheetComparesTheProductWithTheOthersOfItsCategory() {
        open("2001")
        // The comparator arrives later than the promises that open waits for, so a second wait is
        // needed.
        val comparator = awaitMain { viewModel.uiState.first { it.comparator != null } }.comparator!!
        // The order is checked as well as the content: the product that was opened comes first,
        // ahead of the others in its category.
        assertEquals(listOf("2001", "2002", "2003"), comparator.products.map { it.product.pimId })
        assertTrue(comparator.products[0].comparatorProperties!!.isNotEmpty())
    }

    @Test
    fun aGuestAddsTheProductToTheCartAndTheCartCountsIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // as the product sheet screen opens it
        viewModel.init(activity, null, "3002", null, null, null, false, null, null, "", "", "", "", false, false)
        val product = awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }.product!!
        // The cart is read through the graph's Koin, so the count below comes from the repository
        // and not from the sheet's UI state.
        val cartRepo = graph.koin.get<CartRepo>()
        // the sheet gives a guest an anonymous cart
        awaitMain { while (!cartRepo.hasAnonymousCart()) delay(10) }

        viewModel.addItemToCart(product, product.leadOffer, product.pimId)
        // Showing the bottom sheet alone is not enough: the wait also requires its loading to have
        // ended before the result is read.
        val state = awaitMain { viewModel.uiState.first { it.showCartBottomSheet && it.cartBottomSheetState != ApiState.LOADING } }

        assertEquals(ApiState.IDLE, state.cartBottomSheetState)
        assertEquals(null, state.errorMessageStringId)
        // A count of 1 confirms that the item reached the repository's cart.
        assertEquals(1, awaitMain { cartRepo.fetchCartItemsInfos() }.count)
    }

    @Test
    fun addingTheProductToTheCartIsTracked() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        viewModel.init(activity, null, "3002", null, null, null, false, null, null, "", "", "", "", false, false)
        val product = awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }.product!!
        val cartRepo = graph.koin.get<CartRepo>()
        awaitMain { while (!cartRepo.hasAnonymousCart()) delay(10) }
        // sentEvents is read and cleared under its own monitor. Clearing it here drops the events
        // sent during init and cart setup, so only those sent by the add are left.
        val sent = PianoAnalytics.getInstance().sentEvents
        synchronized(sent) { sent.clear() }

        viewModel.addItemToCart(product, product.leadOffer, product.pimId)
        awaitMain { viewModel.uiState.first { it.showCartBottomSheet && it.cartBottomSheetState != ApiState.LOADING } }
        // Expects exactly one add_to_cart event. single fails if product_id is missing from it or
        // appears more than once.
        assertEquals(listOf(product.pimId), synchronized(sent) { sent.filter { it.name == "product.add_to_cart" } }.map { event ->
            event.properties.single { it.name.key == "product_id" }.value })
    }

    @Test
    fun aMarketplaceOfferIsChosenAndAddedToTheCart() {
        val sheet = open("3001")
        val product = sheet.product!!
        val cartRepo = graph.koin.get<CartRepo>()
        awaitMain { while (!cartRepo.hasAnonymousCart()) delay(10) }
        // the other offers, as the sheet's link hands them over with their promises
        val offers = OtherOffersViewModel()
        // The other-offers view model gets the marketplace promises that open loaded, rather than
        // loading them itself.
        offers.initialize(product, sheet.marketPlacePromises)
        // single fails if the named merchant has no other offer or has more than one.
        val seller = product.otherOffers.single { it.merchantName == "TechDeal" }
        // A null promise for that seller fails the test here through !!, before the buyability
        // check runs.
        assertTrue(offers.isProductBuyable(offers.getProductMarketPlacePromise(seller)!!))

        offers.addItemToCart(product, seller)
        val state = awaitMain { offers.uiState.first { it.cartBottomSheetState != ApiState.LOADING } }
        assertEquals(ApiState.IDLE, state.cartBottomSheetState)
        assertEquals(1, awaitMain { cartRepo.fetchCartItemsInfos() }.count)
    }

    @Test
    fun choosingLyonInThePickUpStorePickerListsItsStore() {
        val pickUp = PickUpViewModel()
        // as the sheet's pick-up link opens it: on the lead promise, around the default place (Paris)
        pickUp.initialize(open("3001").leadPromise!!)
        // Loads the stores for the lead promise around the default place before any search has
        // been made.
        pickUp.initFirstPromise()
        val paris = awaitMain { pickUp.uiState.first { it.apiState == ApiState.IDLE } }.promises!!
        assertEquals(listOf("Elsavia Paris Ternes"), paris.map { it.storeInfo.name })

        val search = DeliverySearchViewModel()
        search.fetchSuggestions("69003")
        // Waits until the postal code's suggestions include the expected label, so search is given
        // a suggestion that exists.
        awaitMain { search.uiState.first { "69003 Lyon" in it.suggestions } }
        search.search("69003 Lyon", SearchType.SUGGESTION)
        // The result is read from the current value straight after search, with no wait, and cast
        // to PlacesSuggestion for the picker.
        pickUp.onResult(search.uiState.value.result as PlacesSuggestion)
        // promises != paris waits for a different list, because apiState may still be IDLE from
        // the first load.
        val lyon = awaitMain { pickUp.uiState.first { it.apiState == ApiState.IDLE && it.promises != paris } }.promises!!
        assertEquals(listOf("Elsavia Lyon Part-Dieu"), lyon.map { it.storeInfo.name })
        assertTrue(lyon.single().promise!!.availableFrom != null)
    }

    @Test
    fun theStoreChosenInThePickUpPickerGetsTheProductAddedToTheCart() {
        val sheet = open("3001")
        val cartRepo = graph.koin.get<CartRepo>()
        awaitMain { while (!cartRepo.hasAnonymousCart()) delay(10) }
        val pickUp = PickUpViewModel()
        pickUp.initialize(sheet.leadPromise!!)
        pickUp.initFirstPromise()
        // single fails unless the default place yields exactly one store.
        val store = awaitMain { pickUp.uiState.first { it.apiState == ApiState.IDLE } }.promises!!.single()
        // as the pick-up screen's "choose this store" button hands it over
        val metadata = store.promise!!.metadata!!
        // A store with no postal code sends an empty one, both in the address and in PromiseInfo.
        val postalCode = store.storeInfo.address.postalCode ?: ""
        viewModel.addToCartWithPromise(
            sheet.product!!,
            Address(postalCode, "FRA"),
            1,
            ZonedDateTime.now(),
            PromiseInfo(metadata.shippingMethodCode, metadata.deliveryMethodCode, metadata.modeCode, store.storeInfo.id, postalCode),
        )
        // The wait accepts either the confetti or the promotion dialog as the end of the add, then
        // checks separately that the state is IDLE.
        val state = awaitMain { viewModel.uiState.first { it.isConfettiVisible || it.isPromotionDialogVisible } }
        assertEquals(ApiState.IDLE, state.state)
        assertEquals(1, awaitMain { cartRepo.fetchCartItemsInfos() }.count)
    }

    @Test
    fun aRestockAlertIsAcceptedForAProductOutOfStock() {
        val sheet = open("3003")
        // The product opened here must allow a restock alert, otherwise the rest of the test does
        // not apply.
        assertTrue(sheet.canSubscribeRestockAlert)
        // the alert button, then the e-mail sent from its sheet
        viewModel.launchAlertBottomSheet()
        // The offer id is passed as text.
        viewModel.registerAlertEmail("camille.martin@example.invalid", sheet.offerId.toString())
        val alert = awaitMain { viewModel.uiState.first { it.alertBottomSheet.alertToastData != null } }.alertBottomSheet
        // Compared as a string resource id, so the check does not depend on the translated text.
        assertEquals(R.string.bottom_sheet_toast_success_message, alert.alertToastData!!.messageId)
    }
}
