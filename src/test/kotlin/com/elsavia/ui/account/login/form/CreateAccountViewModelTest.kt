package com.elsavia.ui.account.login.form

import android.content.Context
import android.hardware.biometrics.BiometricManager
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.utils.Gender
import com.elsavia.ui.account.details.identifier.ProfileIdentifierViewModel
import com.elsavia.ui.account.login.identifier.IdentifierViewModel
import com.elsavia.ui.account.login.password.PasswordViewModel
import com.elsavia.ui.account.main.AccountViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CreateAccountViewModelTest {
    private val graph = AppGraph()
    private val opened = graph.recordNavigation()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @After
    fun close() = graph.close()

    /** Types [email] and presses continue on the identifier screen; gives the path it opens, with its arguments. */
    private fun IdentifierViewModel.continueWith(email: String) = run {
        val before = opened.size
        updateIdentifier(email)
        checkAccountAvailability()
        awaitMain { uiState.first { !it.isValidating } }
        opened.drop(before).singleOrNull()
    }

    /** Waits until the last path the app opened is [path]. */
    private fun awaitOpened(path: String) = awaitMain { while (opened.lastOrNull()?.first != path) delay(10) }

    @Test
    fun aNewCustomerSignsUpWithAPasswordIsGreetedByNameAndSignsInAgain() {
        // a phone without fingerprints: the sign-in goes on without the fingerprint offer
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val email = "lea.durand@example.invalid"
        val identifier = IdentifierViewModel()
        // a free e-mail switches the screen to sign-up; continuing opens "register" with it
        assertEquals(null, identifier.continueWith(email))
        assertTrue(identifier.uiState.value.isRegisterMode)
        val (register, registerArgs) = identifier.continueWith(email)!!
        assertEquals("register" to email, register to registerArgs!!.getString("login_identifier"))

        // "register" is the password screen in account-creation mode: a weak password is refused
        val password = PasswordViewModel().apply {
            init(host, email, null, null, isRegisterMode = true, redirectionParams = null, redirectionPath = null)
        }
        fun choose(value: String) = password.run {
            updatePassword(value)
            awaitMain { uiState.first { it.password == value && it.passwordStrength != null } }
            updatePasswordConfirm(value)
            uiState.value.isPasswordValid
        }
        assertFalse(choose("abcdefgh"))
        assertTrue(choose("Secret-123-Lea"))
        password.redirectAccountCreationForm()
        val (form, formArgs) = opened.last()
        assertEquals("create_account", form)

        // the form, with the password handed over
        val viewModel = CreateAccountViewModel()
        viewModel.init(formArgs!!.getString("login_identifier"), formArgs.getString("login_password"), null, null, null)
        viewModel.updateCivility(Gender.FEMALE.getLabel(context.resources))
        viewModel.updateFirstName("Léa")
        viewModel.updateLastName("Durand")
        viewModel.updateContactPhoneNumber("0612345678")
        assertTrue(viewModel.uiState.value.isValidationEnabled)
        viewModel.validateForm()
        val state = awaitMain { viewModel.uiState.first { !it.showValidationLoader } }
        assertEquals(null, state.errorMessage ?: state.toastData)
        awaitOpened("authorization")

        // the account page greets her by her name
        val account = AccountViewModel().apply { init() }
        assertEquals("Léa", account.uiState.value.title)
        // her identifiers page shows the e-mail she signed up with as her login
        val identifiers = ProfileIdentifierViewModel().apply { init() }
        assertEquals(email, awaitMain { identifiers.uiState.first { it.apiState != ApiState.LOADING } }.loginEmail)

        // signed out (the "logout" path clears the user), she signs in again with her e-mail and password
        account.logout()
        assertEquals("logout", opened.last().first)
        graph.koin.get<UserRepo>().clear()
        val (signIn, signInArgs) = IdentifierViewModel().continueWith(email)!!
        assertEquals("login_password" to email, signIn to signInArgs!!.getString("login_identifier"))
        PasswordViewModel().apply {
            init(host, email, null, null, isRegisterMode = false, redirectionParams = null, redirectionPath = null)
            updatePassword("Secret-123-Lea")
            loginWithPassword()
        }
        awaitOpened("authorization")
        assertEquals("Léa", graph.koin.get<UserRepo>().profile!!.firstName)
    }
}
