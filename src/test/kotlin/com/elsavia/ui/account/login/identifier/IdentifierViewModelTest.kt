package com.elsavia.ui.account.login.identifier

import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IdentifierViewModelTest {
    private val graph = AppGraph()
    private val opened = graph.recordNavigation()

    @After
    fun close() = graph.close()

    /** Types [email] and presses continue, as the identifier screen does. */
    private fun check(email: String): IdentifierUiState {
        val viewModel = IdentifierViewModel()
        viewModel.updateIdentifier(email)
        viewModel.checkAccountAvailability()
        return awaitMain { viewModel.uiState.first { !it.isValidating } }
    }

    @Test
    fun anEmailInUseGoesToThePasswordStepAndAFreeOneToRegistration() {
        val known = check("camille.martin@example.invalid")
        assertFalse(known.isRegisterMode)
        assertEquals(null, known.errorMessage)
        assertEquals(listOf("login_password" to "camille.martin@example.invalid"), opened.map { (path, args) -> path to args?.getString("login_identifier") })

        assertTrue(check("new.customer@example.invalid").isRegisterMode)
        assertEquals(1, opened.size)
    }
}
