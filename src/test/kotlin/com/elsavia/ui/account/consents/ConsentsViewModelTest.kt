/*
 * Creates ConsentsViewModel directly and loads the signed-in customer's consents. It switches
 * every contact channel on and saves, expecting a success toast. A fresh view model must then load
 * all three channels as granted.
 */
package com.elsavia.ui.account.consents

import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.ui.account.consents.ConsentsUiSate.Data
import fr.elsavia.designsystem.toaster.ToastType
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConsentsViewModelTest {
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    /** The page's e-mail, SMS and mail consents as it opens. */
    private fun ConsentsViewModel.contactConsents() = (uiState.value as Data).run { listOf(consentEmail, consentSMS, consentMail).map { it.granted } }

    @Test
    fun theContactConsentsSwitchedOnAreKeptAndShowOnWhenThePageReopens() {
        graph.signIn()
        val viewModel = ConsentsViewModel().apply { load() }
        // E-mail granted, SMS refused and mail with no value: granted is nullable.
        assertEquals(listOf(true, false, null), viewModel.contactConsents())

        // "all contact channels" on, then save
        viewModel.onUpdateAllContactConsents(true)
        viewModel.updateConsents()
        // Waits for the first Data state that carries a toast. The cast assumes the state stays
        // Data throughout.
        assertEquals(ToastType.Success, awaitMain { viewModel.uiState.first { (it as Data).toastData != null } as Data }.toastData!!.type)

        // A separate instance loads again, so the saved values must outlive the first view model.
        assertEquals(listOf(true, true, true), ConsentsViewModel().apply { load() }.contactConsents())
    }
}
