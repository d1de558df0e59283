package com.elsavia.ui.account.login.form

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.utils.Gender
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CreateAccountViewModelTest {
    private val graph = AppGraph()
    private val opened = graph.recordNavigation()

    @After
    fun close() = graph.close()

    @Test
    fun aNewCustomerFillsTheFormAndTheirAccountIsCreated() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val email = "lea.durand@example.invalid"
        val viewModel = CreateAccountViewModel()
        // as the password step hands over a free e-mail and the chosen password
        viewModel.init(email, "Secret-123", null, null, null)
        viewModel.updateCivility(Gender.FEMALE.getLabel(context.resources))
        viewModel.updateFirstName("Léa")
        viewModel.updateLastName("Durand")
        viewModel.updateContactPhoneNumber("0612345678")
        assertTrue(viewModel.uiState.value.isValidationEnabled)

        viewModel.validateForm()
        val state = awaitMain { viewModel.uiState.first { !it.showValidationLoader } }

        assertEquals(null, state.errorMessage ?: state.toastData)
        assertEquals(listOf("authorization"), opened.map { it.first })
        // the identity service holds the new account
        assertNotNull(awaitMain { graph.koin.get<JaltaLiaRepo>().loginWithPassword(email, "Secret-123") })
    }
}
