package com.elsavia.ui.account.login.password

import android.content.Context
import android.hardware.biometrics.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import co.jaltalia.identity.sdk.core.JaltaLia
import com.elsavia.data.AndroidKeyStoreStandIn
import com.elsavia.data.AppGraph
import com.elsavia.data.CUSTOMER
import com.elsavia.data.awaitMain
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.ui.account.login.identifier.IdentifierViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PasswordViewModelTest {
    companion object {
        /** The device's keystore, where the app keeps the key of its fingerprint sign-in (UserRepo opens it as it is made). */
        @JvmStatic
        @BeforeClass
        fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    private val graph = AppGraph()
    private val opened = graph.recordNavigation()

    @After
    fun close() = graph.close()

    /** The password screen of the sign-in, for the customer's account. */
    private fun passwordScreen(): PasswordViewModel {
        JaltaLia.addAccount(CUSTOMER, "Secret-123")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return PasswordViewModel().apply {
            init(host, CUSTOMER, null, null, isRegisterMode = false, redirectionParams = null, redirectionPath = null)
        }
    }

    /** Types [password] and presses continue, as the password screen does. */
    private fun PasswordViewModel.signIn(password: String): PasswordUiState {
        updatePassword(password)
        loginWithPassword()
        return awaitMain { uiState.first { !it.isValidating } }
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneSignsTheCustomerIn() {
        // Robolectric's default device has a fingerprint sensor: after the password the app offers
        // fingerprint sign-in with a key of the Android keystore.
        val viewModel = passwordScreen()
        val userRepo = graph.koin.get<UserRepo>()

        assertNotNull(viewModel.signIn("Wrong-456").errorMessage)
        assertFalse(userRepo.isUserLogged)
        assertEquals(emptyList<String>(), opened.map { it.first })

        viewModel.signIn("Secret-123")
        awaitMain { while (ShadowBiometricPrompt.getCurrentPrompt() == null) delay(10) }
        // the customer declines the fingerprint offer (Robolectric's prompt gives no key back on success)
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancel")
        awaitMain { while (opened.isEmpty()) delay(10) }
        assertTrue(userRepo.isUserLogged)
        assertEquals("Camille", userRepo.profile!!.firstName)
        assertEquals(listOf("authorization"), opened.map { it.first })
    }

    @Test
    fun afterTheIdentifierScreenTheRightPasswordStillOffersTheFingerprint() {
        // The identifier screen comes first: looking for a fingerprint sign-in, it creates the key in the keystore.
        IdentifierViewModel().init(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), null, null, null)
        val viewModel = passwordScreen()

        viewModel.signIn("Secret-123")
        awaitMain { while (ShadowBiometricPrompt.getCurrentPrompt() == null) delay(10) }
    }

    @Test
    fun repeatedWrongPasswordsBlockTheAccountAndLeadToTheForgottenPasswordScreen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val viewModel = passwordScreen()

        val states = (1..5).map { viewModel.signIn("Wrong-$it") }
        assertTrue(states.dropLast(1).all { it.alertDialogData == null && it.errorMessage != null })
        val alert = states.last().alertDialogData!!
        assertEquals(context.getString(com.elsavia.data.R.string.error_auth_title_blocked), alert.title)

        // the alert's "update my password"
        alert.onConfirm()
        assertEquals(listOf("forgot_password" to CUSTOMER), opened.map { (path, args) -> path to args?.getString("login_identifier") })
    }

    @Test
    fun signingInAgainAfterDecliningTheFingerprintOfferGoesOn() {
        val viewModel = passwordScreen()

        viewModel.signIn("Secret-123")
        awaitMain { while (ShadowBiometricPrompt.getCurrentPrompt() == null) delay(10) }
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancel")
        awaitMain { while (opened.isEmpty()) delay(10) }

        // back on the password screen, the customer signs in again: the offer is not made twice
        viewModel.signIn("Secret-123")
        awaitMain { while (opened.size < 2) delay(10) }
        assertEquals(listOf("authorization", "authorization"), opened.map { it.first })
    }
}
