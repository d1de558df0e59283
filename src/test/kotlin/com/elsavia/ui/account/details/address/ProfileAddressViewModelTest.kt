/*
 * Checks ProfileAddressViewModel against the account that graph.signIn() sets up. init() loads the
 * billing address, the delivery list and the login e-mail into uiState, and each test reads that
 * state once apiState leaves LOADING. Changes follow one order: selectedAddress or initNewAddress
 * opens the form, the update calls fill it, saveChanges sends it, and the test waits for toastData
 * before reading again. Every change is then checked by a fresh load, through init() again or
 * through a new ViewModel, so the assertions test what the account holds rather than what the form
 * holds.
 */
package com.elsavia.ui.account.details.address

import co.jaltalia.identity.sdk.core.models.ProfileAddressType
import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs under Robolectric with a plain Application, so the app's own Application class does not
 * start and the test builds the graph itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileAddressViewModelTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own graph, and
     * close() releases it after the test so no signed-in state carries over.
     */
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    @Test
    fun theSignedInCustomerSeesTheBillingAndDeliveryAddressesOfTheirAccount() {
        graph.signIn()
        val viewModel = ProfileAddressViewModel()

        viewModel.init()
        // first with a predicate suspends until a non-LOADING state is emitted, so the wait ends
        // whether the load ended IDLE or ERROR; the IDLE assertion below tells the two apart.
        val state = awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }

        assertEquals(ApiState.IDLE, state.apiState)
        assertEquals("8 quai Saint-Vincent", state.billingAddress?.address)
        assertEquals(listOf("12 rue de la Paix"), state.deliveryAddressList?.map { it.address })
        assertEquals("camille.martin@example.invalid", state.loginEmail)
    }

    @Test
    fun anEditedAddressIsSavedInPlace() {
        graph.signIn()
        val viewModel = ProfileAddressViewModel()
        viewModel.init()
        val billing = awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }.billingAddress!!

        // the billing address of the list, opened (its screen offers to modify it), its street changed and saved
        viewModel.selectedAddress(billing, ProfileAddressType.billing)
        // Selecting an existing address opens the form in edit mode, so the save that follows is
        // expected to update that entry rather than add a new one.
        assertFalse(viewModel.uiState.value.isNewAddress)
        viewModel.updateAddress("10 quai Saint-Vincent")
        viewModel.saveChanges()
        // The test waits for the toast and also for currentlySaving to be false, so the reload
        // below cannot start before the save has ended.
        awaitMain { viewModel.uiState.first { it.toastData != null && !it.currentlySaving } }

        viewModel.init()
        val state = awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }
        // Comparing id and street together shows that the same entry changed; a different id would
        // mean the save added an address instead of editing it.
        assertEquals(billing.id to "10 quai Saint-Vincent", state.billingAddress?.let { it.id to it.address })
        // The delivery list still has its one entry, so the edit touched only the billing address.
        assertEquals(listOf("12 rue de la Paix"), state.deliveryAddressList?.map { it.address })
    }

    @Test
    fun aFrenchAddressTakesTheTownOfItsZipCodeAndIsAdded() {
        graph.signIn()
        val viewModel = ProfileAddressViewModel()
        viewModel.init()
        awaitMain { viewModel.uiState.first { it.apiState != ApiState.LOADING } }

        // "add a delivery address": the street, then the zip code, which brings its town
        viewModel.initNewAddress(ProfileAddressType.delivery)
        viewModel.updateAddress("5 rue de Brest")
        viewModel.updateZipCode("69002")
        // The town is filled only after updateZipCode, so the test waits for canSaveChanges before
        // it reads city and localizationCode from the form.
        val form = awaitMain { viewModel.uiState.first { it.canSaveChanges } }.address!!
        assertEquals("Lyon" to "69382", form.city to form.localizationCode)
        viewModel.saveChanges()
        awaitMain { viewModel.uiState.first { it.toastData != null } }

        // A second ViewModel loads from scratch, so the new entry is read from the account and not
        // from the first ViewModel's form.
        val reopened = ProfileAddressViewModel().apply { init() }
        // single fails when there are zero matches or more than one, so exactly one delivery
        // address with that street must exist after the save.
        val added = awaitMain { reopened.uiState.first { it.apiState != ApiState.LOADING } }.deliveryAddressList!!.single { it.address == "5 rue de Brest" }
        assertEquals("69002" to "Lyon", added.zipCode to added.city)
    }
}
