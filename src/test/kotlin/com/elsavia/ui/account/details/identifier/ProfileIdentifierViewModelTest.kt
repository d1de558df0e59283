/*
 * Runs the account-deletion request of ProfileIdentifierViewModel for a signed-in customer. init()
 * must have loaded the login e-mail before the bottom sheet is shown and sendDeleteAccountEmail is
 * called, and the test counts the request as a success when the sheet closes while apiState is
 * IDLE.
 */
package com.elsavia.ui.account.details.identifier

import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileIdentifierViewModelTest {
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    @Test
    fun theCustomerAsksToDeleteTheirAccountAndTheRequestIsAccepted() {
        graph.signIn()
        val viewModel = ProfileIdentifierViewModel()
        viewModel.init()
        awaitMain { viewModel.uiState.first { it.apiState == ApiState.IDLE && it.loginEmail != null } }

        // "Delete my account", then the sheet's confirmation
        viewModel.showBottomSheetDeleteAccount()
        viewModel.sendDeleteAccountEmail()
        // The predicate also stops on ERROR, so a failed request ends the wait and then fails on
        // the IDLE assertion instead of waiting forever.
        val state = awaitMain { viewModel.uiState.first { !it.showDeleteAccountBottomSheet || it.apiState == ApiState.ERROR } }
        assertEquals(ApiState.IDLE, state.apiState)
        assertEquals(false, state.showDeleteAccountBottomSheet)
    }
}
